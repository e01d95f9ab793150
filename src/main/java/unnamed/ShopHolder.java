/*
 * View holder for shop rows: title, summary and image views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopHolder {
	TextView title;
	TextView summary;
	ImageView image;

	ShopHolder(ModuleAdapter owner) {
	}
}
