package unnamed;

import android.widget.Toast;

final class ShowUsernameErrorRunnable implements Runnable {
	
	private ChangeUsernameRunnable parent;
	private Exception error;
	
	ShowUsernameErrorRunnable(ChangeUsernameRunnable changePasswordRunnable, Exception e) {
		this.parent = changePasswordRunnable;
		this.error = e;
	}
	
	public final void run() {
		Toast.makeText(this.parent.clickListener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
