/*
 * Holds the image, title and summary views of a text grid cell, so a recycled cell can be rebound
 * through its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextItemHolder {
	TextView title;
	TextView summary;
	ImageView image;

	private TextItemHolder(GridShopAdapter adapter) {
	}

	TextItemHolder(GridShopAdapter adapter, byte unused) {
		this(adapter);
	}
}
