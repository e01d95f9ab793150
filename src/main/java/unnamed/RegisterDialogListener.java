package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {

	private LogoutClickListener owner;

	RegisterDialogListener(LogoutClickListener listener) {
		owner = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent in = new Intent();
		in.setClass(owner.view.activity, RegActivity.class);
		in.putExtra("isExtends", true);
		owner.view.activity.startActivity(in);
		owner.view.activity.finish();
	}
}
