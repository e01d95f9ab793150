/*
 * On a dialog click, opens the stored URL with a generic ACTION_VIEW intent started from the given
 * activity, so the system picks an app to handle it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String url;

	public DownloadConfirmListener(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		this.activity.startActivity(intent);
	}
}
