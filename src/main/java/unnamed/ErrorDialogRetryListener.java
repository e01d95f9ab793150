package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListFullView;

/**
 * Retry button of the load error dialog. It runs the view's loader again on a new thread.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private CListFullErrorDialog owner;
	
	ErrorDialogRetryListener(CListFullErrorDialog dialog)
	{
		owner = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		new Thread(CListFullView.getLoader(owner.loader.view)).start();
	}
}
