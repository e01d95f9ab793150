/*
 * Negative-button handler for the exit prompt raised by BackClickListener; it sets the owner's
 * activity result to cancelled and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackCancelListener implements DialogInterface.OnClickListener {

	private BackClickListener owner;
	BackCancelListener(BackClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}

}
