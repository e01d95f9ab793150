/*
 * Shows a change-password failure as a long toast with the exception's message;
 * ChangePasswordRunnable posts it to the activity's handler so it runs on the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowErrorRunnable implements Runnable {
	
	private ChangePasswordRunnable parent;
	private Exception error;
	
	ShowErrorRunnable(ChangePasswordRunnable changePasswordRunnable, Exception e) {
		this.parent = changePasswordRunnable;
		this.error = e;
	}
	
	public final void run() {
		Toast.makeText(this.parent.clickListener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
