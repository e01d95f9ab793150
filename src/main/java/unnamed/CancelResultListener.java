/*
 * Negative-button handler for BackButtonListener's exit prompt; it marks the activity result as
 * cancelled and keeps the screen open.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.HtmlModeActivity;

final class CancelResultListener implements DialogInterface.OnClickListener {

	private BackButtonListener owner;
	CancelResultListener(BackButtonListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.activity.setResult(HtmlModeActivity.RESULT_CANCELED);
	}

}
