/*
 * Dialog button handler that ends the whole application: it reports OK to the parent screen, asks
 * the application object to exit, then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.PhoneGap;

public final class ExitAppListener implements DialogInterface.OnClickListener {

	private PhoneGap activity;

	public ExitAppListener(final PhoneGap parent){
		activity=parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
