package unnamed;

import android.widget.Toast;

final class LoginSuccessToast implements Runnable {
	private LoginTask task;
	private LoginResult2 result;

	LoginSuccessToast(LoginTask task, LoginResult2 result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {

		Toast.makeText(task.owner.view.activity, result.statusInfo.returnCode,
				Toast.LENGTH_LONG).show();
	}
}
