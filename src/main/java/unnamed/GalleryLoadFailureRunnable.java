/*
 * Posted through the gallery's handler when the server reports failure; it opens the gallery's
 * options dialog with the returned status info, so the user can pick a suggested action or retry.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadFailureRunnable implements Runnable {

	private StatusInfo statusInfo;
	private String message;
	private GalleryLoadRunnable owner;

	GalleryLoadFailureRunnable(GalleryLoadRunnable galleryLoadRunnable, StatusInfo statusInfo, String message) {
		owner = galleryLoadRunnable;
		this.statusInfo = statusInfo;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.gallery.showOptionsDialog(CListGalleryView.getActivity(owner.gallery), statusInfo);
		
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", message);
		list.add(map);
	}
}
