/*
 * Holds a related-goods row's icon and price text, so a recycled row skips view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {

	ImageView icon;

	TextView text;

	private GoodsViewHolder(final GoodsAdapter adapter) {
	}

	GoodsViewHolder(final GoodsAdapter adapter, final byte unused) {
		this(adapter);
	}
}
