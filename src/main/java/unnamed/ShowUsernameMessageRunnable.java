/*
 * Shows the server's return code from a change-username request as a long toast, run on the UI
 * thread after ChangeUsernameRunnable posts it.
 */
package unnamed;

import android.widget.Toast;

final class ShowUsernameMessageRunnable implements Runnable {
	
	private ChangeUsernameRunnable parent;
	private String message;
	
	ShowUsernameMessageRunnable(ChangeUsernameRunnable changeUsernameRunnable, String msg) {
		parent = changeUsernameRunnable;
		message = msg;
	}
	
	public final void run() {
		Toast.makeText(this.parent.clickListener.owner.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
