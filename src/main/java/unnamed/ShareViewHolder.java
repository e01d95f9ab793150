/*
 * Holder for the image and name views of one row built by ShareActivity; its constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.ShareActivity;

public final class ShareViewHolder {
	ImageView imageView;
	TextView nameView;

	ShareViewHolder(ShareActivity activity) {
	}
}
