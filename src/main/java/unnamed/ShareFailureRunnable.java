/*
 * Posted by the share task when the server rejects a share, it shows the return code from the
 * stored share response.
 */
package unnamed;

import com.pelvazo.app.client1471151.ShareActivity;

final class ShareFailureRunnable implements Runnable {
	private ShareTask task;

	ShareFailureRunnable(ShareTask shareTask){
		task=shareTask;
	}
	@Override
	public void run() {
		ShareActivity.showMessage(task.parent.activity,task.parent.activity, ShareActivity.getShareContent(task.parent.activity).status.returnCode);
	}		
}
