package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadSuccessRunnable implements Runnable {

	private StatusInfo entry;
	private String text;
	private GalleryLoadRunnable owner;

	GalleryLoadSuccessRunnable(GalleryLoadRunnable galleryLoadRunnable, StatusInfo statusInfo, String message) {
		owner = galleryLoadRunnable;
		entry = statusInfo;
		text = message;
	}

	@Override
	public final void run() {
		owner.gallery.showOptionsDialog(CListGalleryView.getActivity(owner.gallery), entry);
		
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}
}
