/*
 * Negative-button handler for the drag bar's exit prompt; it sets a cancelled result on the
 * owner's activity and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class DragBarCancelListener implements DialogInterface.OnClickListener
{
	private DragBarTouchListener owner;
	
	DragBarCancelListener(DragBarTouchListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
