/*
 * Holds a label row's text and arrow views, kept in the row's tag by LabelAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder2 {
	TextView text;
	ImageView arrow;
	
	LabelViewHolder2(LabelAdapter adapter) {
	}
}
