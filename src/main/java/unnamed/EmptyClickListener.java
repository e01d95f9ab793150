package unnamed;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener(ErrorDialogRunnable errordialogrunnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
	}
}
