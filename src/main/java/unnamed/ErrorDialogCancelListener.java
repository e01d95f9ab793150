package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListFullView;

/**
 * Close button of the load error dialog. It finishes the whole activity, not just the dialog.
 */
final class ErrorDialogCancelListener implements DialogInterface.OnClickListener
{
	private CListFullErrorDialog owner;
	
	ErrorDialogCancelListener(CListFullErrorDialog dialog)
	{
		owner = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		CListFullView.getActivity(owner.loader.view).finish();
	}
}
