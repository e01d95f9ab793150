/*
 * Holds the child views of a shop grid card, plus the status label colour picked from its
 * promotion type.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShopItemHolder {
	ImageView icon;
	TextView title;
	RelativeLayout bar;
	TextView status;
	TextView promoPrice;
	TextView originalPrice;
	int color;

	private ShopItemHolder(GridShopAdapter adapter) {
	}

	/**
	 * The byte argument is ignored; the private constructor stores nothing.
	 */
	ShopItemHolder(GridShopAdapter adapter, byte unused) {
		this(adapter);
	}
}
