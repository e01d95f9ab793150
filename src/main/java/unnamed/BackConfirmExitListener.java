/*
 * Positive-button handler for BackClickListener's exit prompt: it records an OK result, runs the
 * application's exit step, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.MyApplication;

final class BackConfirmExitListener implements DialogInterface.OnClickListener {
	
	private BackClickListener owner;
	
	BackConfirmExitListener(BackClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// System.exit ends the process at once, so the result and exitApp must come first.
		System.exit(0);
	}
}
