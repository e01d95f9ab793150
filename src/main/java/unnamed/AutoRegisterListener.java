package unnamed;

import android.content.DialogInterface;

final class AutoRegisterListener implements DialogInterface.OnClickListener {

	private LogoutClickListener owner;

	AutoRegisterListener(LogoutClickListener listener) {
		owner = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(owner.view.activity).execute();
		owner.view.activity.finish();
	}
}
