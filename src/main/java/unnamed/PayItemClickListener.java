/*
 * Handles a tap on one payment-method row, where the row's PayMethod code picks the flow. For code
 * 1, a helper package must already be installed before a PayTask starts; if it is not, a progress
 * dialog is shown and a download of it starts on a new thread. For code 2, a paying progress
 * dialog is shown and a PayTask starts at once.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.pelvazo.app.client1471151.PaylistActivity;
import com.pelvazo.app.client1471151.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener{

	private int position;
	private PayListAdapter enclosing;

	PayItemClickListener(final PayListAdapter ex, int positionarg) { 
		enclosing=ex;
		position=positionarg;
	}
	public final void onClick(View v) {
		// position is fixed when the row view is built, and at click time it indexes the adapter's
		// items list, which it shares with the activity.
		switch(((PayMethod)enclosing.items.get(position)).iconId){
		case 1:
			{
			SecurityCheck mSecCheck=new SecurityCheck(enclosing.activity);
			// the alipay security plugin must be installed before paying
			List<PackageInfo> packages=mSecCheck.context.getPackageManager().getInstalledPackages(0);
			boolean installed=false;
			for(int i=0;i<packages.size();i++){
				if(packages.get(i).packageName.equalsIgnoreCase("com.alipay.android.app")){
					installed=true;
					break;
				}
			}
			if(!installed){
				// The downloaded package is written to temp.apk in the app's cache directory.
				String apkPath=mSecCheck.context.getCacheDir().getAbsolutePath()+"/temp.apk";
				mSecCheck.progressDialog=AppUtils.showProgress(mSecCheck.context, null, mSecCheck.context.getString(R.string.detectsecurity), false);
				new Thread(new ApkDownloader(mSecCheck, apkPath)).start();
			}
			if(installed){
				PayTask payTask=new PayTask(enclosing.activity,enclosing.activity.actionItem, enclosing.context, ((PayMethod)enclosing.items.get(position)).iconId);
				payTask.execute();
			}
			break;
			}
		case 2:
			PaylistActivity.setProgressDialog(enclosing.activity, ProgressDialog.show(enclosing.activity, "", enclosing.activity.getString(R.string.paying)));
			PayTask payTask=new PayTask(enclosing.activity,enclosing.activity.actionItem, enclosing.context, ((PayMethod)enclosing.items.get(position)).iconId);
			payTask.execute();
			break;
		}
	}
}
