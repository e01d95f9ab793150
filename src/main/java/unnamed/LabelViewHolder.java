package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the label row's text and arrow views; the adapter argument is unused.
 */
final class LabelViewHolder {
	ImageView arrow;
	TextView textView;

	LabelViewHolder(LabelListAdapter adapter) {
	}
}
