/*
 * On a dialog click, starts ImageViewerActivity from the stored activity and passes the source id
 * as the "SourceID" extra. A null id is still put and arrives as null.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.ImageViewerActivity;

public final class ImageConfirmListener implements DialogInterface.OnClickListener {

	private Activity activity;
	private String sourceId;

	public ImageConfirmListener(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		this.activity.startActivity(intent);
	}
}
