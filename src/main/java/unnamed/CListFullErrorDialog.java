/*
 * Shows a retry-or-close alert carrying the message of an exception raised while loading. It is
 * built on the list view's activity, and the load task posts it to the view's handler.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

final class CListFullErrorDialog implements Runnable
{
	final CListFullLoadTask loader;
	private Exception error;
	
	CListFullErrorDialog(CListFullLoadTask owner, Exception ex)
	{
		loader = owner;
		error = ex;
	}
	
	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is swallowed, and the error then goes
		// unseen.
		try
		{
			new AlertDialog.Builder(CListFullView.getActivity(loader.view))
   	    	 .setIcon(R.drawable.icon32x32)
   	    	 .setTitle(R.string.prompt)
   	    	 .setMessage(error.getMessage())
   	         .setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
   	         .setNegativeButton(R.string.close, new ErrorDialogCancelListener(this))
   	         .show();	
		}
		catch(Exception ex1)
		{}
	}
}
