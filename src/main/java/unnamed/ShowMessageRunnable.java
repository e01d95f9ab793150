/*
 * Shows the server's return code from a change-password request as a long toast, posted to the UI
 * thread by ChangePasswordRunnable.
 */
package unnamed;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
	
	private ChangePasswordRunnable parent;
	private String message;
	
	ShowMessageRunnable(ChangePasswordRunnable changePasswordRunnable, String msg) {
		parent = changePasswordRunnable;
		message = msg;
	}
	
	public final void run() {
		Toast.makeText(this.parent.clickListener.owner.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
