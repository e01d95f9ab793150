/*
 * Handles the retry button by putting the activity into its loading state and then running its
 * content loader on a new thread, which keeps the load off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.main;

final class RetryClickListener
	implements android.content.DialogInterface.OnClickListener
{

	RetryClickListener(RetryDialogRunnable dialogRunnable)
	{
		parent = dialogRunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		AppUtils.printDebug("loadContent Start 4");
		main.setLoading(parent.startUpLoader.activity, true);
		(new Thread(main.getContentLoader(parent.startUpLoader.activity))).start();
	}

	private RetryDialogRunnable parent;
}
