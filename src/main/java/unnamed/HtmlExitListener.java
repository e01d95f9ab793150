/*
 * Dialog-button handler that sets an OK result, calls the application's exitApp and then ends the
 * process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.MyApplication;

public final class HtmlExitListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlExitListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		activity.setResult(Activity.RESULT_OK);
		
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
