/*
 * Handles a tap on a share target. For types 1 and 2 it first requires the companion app to be
 * installed, showing a message and returning if it is not. It then shows a cancellable spinner
 * dialog on the share screen and runs a ShareTask for the tapped position on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity parent){
		activity=parent;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// sharing to WeChat needs the WeChat app installed
		if((((ShareItem)ShareActivity.getShareItems(activity).get(position)).type == 1 || ((ShareItem)ShareActivity.getShareItems(activity).get(position)).type == 2)
				&&  MyApplication.wxApi!=null  && !MyApplication.wxApi.isWXAppInstalled()){
			ShareActivity.showMessage(activity,activity, activity.getString(R.string.msg_share_installwx));
			return;
		}
		// Each tap stores a new dialog; the ShareTask dismisses the stored dialog on success or on
		// an exception.
		ShareActivity.setProgressDialog(activity,new ProgressDialog(activity));
		ShareActivity.getProgressDialog(activity).setCancelable(true);
		ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
		ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
		ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		ShareActivity.getProgressDialog(activity).show();
		Thread shareTaskThread=new Thread(new ShareTask(this,position));
		shareTaskThread.start();
	}
}
