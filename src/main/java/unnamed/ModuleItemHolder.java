/*
 * Caches a row's image, title and divider views, stored as the row view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ModuleItemHolder {

    ImageView image;
    TextView text;
    View divider;

    ModuleItemHolder(ModuleItemAdapter adapter) {

    }
}
