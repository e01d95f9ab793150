/*
 * Holds the image and text views of one MenuBarAdapter row; its constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder {
	ImageView image;
	TextView text;

	ImageViewHolder(MenuBarAdapter adapter) {
	}
}
