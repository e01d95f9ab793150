/*
 * Handles a choice in the options dialog shown for a gallery load. An index below the number of
 * suggested actions launches that action. The index just past them restarts the loader on a new
 * thread unless noRetry is set. Any later index leaves things as they are.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryItemClickListener4 implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CListGalleryView gallery;
	private StatusInfo statusInfo;
	private Context context;

	public GalleryItemClickListener4(CListGalleryView listGallery, StatusInfo statusInfo,Context context, CharSequence[] items) {
		gallery = listGallery;
		this.statusInfo = statusInfo;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		if (which < statusInfo.suggestActionItems.size()) {
			ActionLauncher.executeAction((Activity) context, statusInfo.suggestActionItems.get(which), null);
		} else if (which == statusInfo.suggestActionItems.size() && !statusInfo.noRetry) {
			new Thread(CListGalleryView.getLoader(gallery)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
