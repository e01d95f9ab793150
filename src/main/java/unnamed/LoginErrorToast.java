/*
 * Runnable posted to the login screen's handler that shows, as a long toast, the message of an
 * exception thrown during login.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToast implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorToast(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.owner.view.activity, this.error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
