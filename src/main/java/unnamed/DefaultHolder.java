/*
 * View holder for default-type ModuleAdapter rows: title and image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DefaultHolder {
	TextView title;
	ImageView image;

	DefaultHolder(ModuleAdapter owner) {
	}
}
