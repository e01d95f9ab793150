package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * Close button of the submit error dialog: it finishes the owning activity instead of only
 * dismissing the dialog.
 */
final class ActionErrorCloseListener implements
		DialogInterface.OnClickListener {
	private ActionErrorDialog errorDialog;

	ActionErrorCloseListener(ActionErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getActivity(errorDialog.owner.view).finish();
	}
}
