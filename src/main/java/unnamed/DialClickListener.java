package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvazo.app.client1471151.MapCardActivity;

final class DialClickListener implements View.OnClickListener {

	private MapCardUpdater updater;

	DialClickListener(MapCardUpdater c) {
		updater = c;
	}

	public final void onClick(View paramView) {
		Uri localUri = Uri.parse("tel:" + MapCardActivity.getMapItem(updater.activity).telephone);
		Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
		updater.activity.startActivity(localIntent);
	}
}
