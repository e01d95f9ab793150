/*
 * Positive-button handler for BackButtonListener's exit prompt. It sets an OK result on the
 * owner's activity, calls the application's exitApp, and then kills the process.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.MyApplication;

final class BackExitListener implements DialogInterface.OnClickListener {
	
	private BackButtonListener owner;
	
	BackExitListener(BackButtonListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.activity.setResult(HtmlModeActivity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}

}
