/*
 * Holds an icon view and a text view together; the OptionAdapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder3 {
    ImageView icon;
    TextView text;

    ItemViewHolder3(OptionAdapter o) {
    }
}
