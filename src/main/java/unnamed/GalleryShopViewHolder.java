/*
 * Holds a shop row's image, title and price views, so GalleryAdapter can refill a recycled row
 * without repeated view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryShopViewHolder {
	ImageView image;
	TextView originalPrice;
	TextView promotionPrice;
	TextView title;

	private GalleryShopViewHolder(GalleryAdapter adapter) {
	}

	GalleryShopViewHolder(GalleryAdapter adapter, byte ignored) {
		this(adapter);
	}
}
