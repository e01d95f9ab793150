/*
 * Shows a change-username failure as a long toast with the exception's message, posted to the
 * activity's UI-thread handler by ChangeUsernameRunnable.
 */
package unnamed;

import android.widget.Toast;

final class ShowUsernameErrorRunnable implements Runnable {
	
	private ChangeUsernameRunnable parent;
	private Exception error;
	
	ShowUsernameErrorRunnable(ChangeUsernameRunnable changeUsernameRunnable, Exception e) {
		this.parent = changeUsernameRunnable;
		this.error = e;
	}
	
	public final void run() {
		Toast.makeText(this.parent.clickListener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
