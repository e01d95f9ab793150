/*
 * Handles a dialog button by finishing the activity of the RetryDialogRunnable's StartUpLoader,
 * which closes the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppClickListener
	implements android.content.DialogInterface.OnClickListener
{

	CloseAppClickListener(RetryDialogRunnable retrydialogrunnable)
	{
		parent = retrydialogrunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		parent.startUpLoader.activity.finish();
	}

	private RetryDialogRunnable parent;
}
