package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.CatalogLayout;
import unnamed.FileListAdapter;

public class FileListActivity extends BaseActivity {
	public ListView listView;
	private ArrayList fileList = null;
	public static ArrayList getFileList(FileListActivity activity) {
  		return activity.fileList;
  	}
	/**
	 * Row 0 is the current path itself, followed by each entry of currFiles. Any exception, such
	 * as a null currFiles, is shown as a toast.
	 */
	public static void showFiles(FileListActivity activity,String path,File [] currFiles){
		try{
			activity.titleView.setText(path);
			activity.fileList=new ArrayList();
			activity.fileList.add(path);
			for(File fobj:currFiles){
				activity.fileList.add(fobj.getPath());
			}
			activity.listView.setAdapter(new FileListAdapter(activity,activity,activity.fileList));
		}catch(Exception er){
			Toast.makeText(activity,er.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView.removeAllViews();
        mainView.addView(new CatalogLayout(FileListActivity.this,FileListActivity.this));
    }
}
