package unnamed;

import com.pelvazo.app.client1471151.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareTask task;

	ShareSuccessRunnable(ShareTask shareTask){
		task=shareTask;
	}
	@Override
	public void run() {
		ShareActivity.showMessage(task.parent.activity,task.parent.activity, ShareActivity.getShareContent(task.parent.activity).status.returnCode);
	}		
}
