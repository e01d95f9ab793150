/*
 * Starts ImageViewerActivity with the stored source id as the "SourceID" extra when a dialog
 * button is clicked. It launches through a plain Context instead of an Activity and otherwise
 * matches ImageConfirmListener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.ImageViewerActivity;

public final class ImageConfirmListener2 implements DialogInterface.OnClickListener {

	private Context context;
	private String sourceId;

	public ImageConfirmListener2(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		this.context.startActivity(intent);
	}
}
