/*
 * A Handler that adds nothing to the default message handling and keeps no reference to the
 * gallery passed to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView listGalleryView) {
	}

	@Override
	public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
