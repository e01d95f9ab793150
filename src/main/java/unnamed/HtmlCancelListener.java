/*
 * Dialog-button handler that marks the HTML activity's result as cancelled without closing
 * anything further.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.HtmlModeActivity;

public final class HtmlCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;
	
	public HtmlCancelListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
