/*
 * Opens the phone dialer for the map item the card currently shows.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvazo.app.client1471151.MapCardActivity;

final class DialClickListener implements View.OnClickListener {

	private MapCardUpdater updater;

	DialClickListener(MapCardUpdater updater) {
		this.updater = updater;
	}

	public final void onClick(View v) {
		// The number is read at click time, so it follows whatever item the activity holds then;
		// ACTION_DIAL only fills in the dialer and places no call.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getMapItem(updater.activity).telephone);
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		updater.activity.startActivity(intent);
	}
}
