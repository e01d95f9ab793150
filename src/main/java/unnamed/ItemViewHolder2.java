package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {
	ImageView iconView;
	TextView subtitleView;
	TextView titleView;

	private ItemViewHolder2(GalleryAdapter adapter) {
	}

	/**
	 * The byte parameter only selects this constructor; it is ignored.
	 */
	ItemViewHolder2(GalleryAdapter adapter, byte unused) {
		this(adapter);
	}
}
