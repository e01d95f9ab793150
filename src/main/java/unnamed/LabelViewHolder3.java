/*
 * Holds a label row's text and arrow views; LabelAdapter2 stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder3
{
	TextView label;
	ImageView arrow;
	
	LabelViewHolder3(LabelAdapter2 adapter) {
	}
}
