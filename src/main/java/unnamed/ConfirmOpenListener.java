/*
 * Positive-button handler used when the user confirms choosing a file in the file list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ConfirmOpenListener implements DialogInterface.OnClickListener {

	private String path;
	private ItemClickListener2 owner;

	ConfirmOpenListener(ItemClickListener2 owner, String path) {
		this.owner = owner;
		this.path = path;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The chosen path travels back as the action string of the result intent, and finish()
		// then delivers it to the calling activity.
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(path));
		owner.adapter.activity.finish();
	}

}
