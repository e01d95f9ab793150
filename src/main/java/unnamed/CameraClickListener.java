/*
 * Handles the take-photo button. When external storage is mounted, it makes sure a fixed
 * camera.jpg exists under the app's external files directory, then starts the system camera with
 * that file as output and request code 1. In any other storage state it shows a dialog with a
 * warning string followed by the state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * “拍照上传”按钮点击监听器
 */
public final class CameraClickListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图
	
	/**
	 * 构造器。
	 * 参数：
	 * 1. 动作视图
	 */
	public CameraClickListener(ActionView view)
	{
		this.view = view;
	}
	
	/**
	 * 点击事件回调方法
	 */
	public final void onClick(View v)
	{
		// 检测是否有外部存储卡
		String state = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, read-only included, goes to the warning branch.
		if (state.equals(Environment.MEDIA_MOUNTED))	
		{		
			// 取得临时文件名	    					
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
				File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files" + "/camera.jpg";
			File file = new File(filePath);
			try
			{
				// The directory and the empty file are created only on first use; later shots
				// reuse the same path.
				if (!file.exists())
				{			
					// 创建目录
					file.getParentFile().mkdirs();
					
					// 创建文件
					file.createNewFile();				
				}
			}
			catch (IOException e)
			{
				// A failure to create the file is logged only when the debugLog string resource
				// equals "1", and the camera is still started with the file's URI.
				if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
					Log.e("ZhuiDebug", "Could not create file.", e);
			}
			AppUtils.logDebug("ZhuiDebug", filePath);
			Uri fileUri = Uri.fromFile(file);
			
			// 跳转到系统照相机应用
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);			
			// With EXTRA_OUTPUT set, the camera writes the image to this file, and the result
			// arrives in the activity's onActivityResult under request code 1.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);	
			ActionView.getActivity(this.view).startActivityForResult(intent, 1);
		}		
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(this.view));
	    	builder.setMessage(ActionView.getActivity(this.view).getString(R.string.warnstring2) + state);
	    	builder.setCancelable(true);
	    	builder.create().show();
		}		
	}
}
