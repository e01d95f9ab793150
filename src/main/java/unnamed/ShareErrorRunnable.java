/*
 * Posted by the share task after an exception, it shows the exception's message on the share
 * screen.
 */
package unnamed;

import com.pelvazo.app.client1471151.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
	private Exception error;

	ShareErrorRunnable(ShareTask shareTask,Exception error){
		task=shareTask;
		this.error=error;
	}
	@Override
	public void run() {
		ShareActivity.showMessage(task.parent.activity,task.parent.activity,error.getMessage());
	}
}
