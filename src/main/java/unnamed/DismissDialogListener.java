package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{
	DismissDialogListener(final PayTask enclosing){
	}
	public final void onClick(DialogInterface dialog1, int arg1) {
		dialog1.dismiss();
	}	
}
