/*
 * Dialog-button listener that does nothing; the accepted activity is discarded, so pressing the
 * button only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.BaseActivity;

public final class BaseCancelListener implements DialogInterface.OnClickListener
{

	public BaseCancelListener(BaseActivity activity)
	{
	
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		
	}
}
