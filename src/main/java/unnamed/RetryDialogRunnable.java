/*
 * Shows an alert with the exception's message and two buttons: retry, handled by
 * RetryClickListener, and close, handled by CloseAppClickListener. It builds a dialog, so it must
 * run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;

final class RetryDialogRunnable
	implements Runnable
{

	RetryDialogRunnable(StartUpLoader loader, Exception exception)
	{
		super();
		startUpLoader = loader;
		this.exception = exception;
	}

	public final void run()
	{
		(new AlertDialog.Builder(startUpLoader.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
	}

	/**
	 * This field is package-visible so that both button listeners can reach the activity through
	 * it.
	 */
	final StartUpLoader startUpLoader;
	private Exception exception;
}
