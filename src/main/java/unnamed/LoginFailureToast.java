/*
 * Runnable posted to the login screen's handler that shows the statusInfo.returnCode of a rejected
 * login as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureToast implements Runnable {
	private LoginTask task;
	private LoginResult2 result;

	LoginFailureToast(LoginTask task, LoginResult2 result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {

		Toast.makeText(task.owner.view.activity, result.statusInfo.returnCode,
				Toast.LENGTH_LONG).show();
	}
}
