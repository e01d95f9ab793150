/*
 * Handles a dialog button by setting the given activity's result to RESULT_CANCELED; it does not
 * finish the activity, so the result is delivered only when the activity closes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.main;

public final class FinishWithResultListener
	implements android.content.DialogInterface.OnClickListener
{

	public FinishWithResultListener(main activity)
	{
		super();
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}

	private main activity;
}
