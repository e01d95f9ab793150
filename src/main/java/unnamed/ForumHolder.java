/*
 * View holder for forum rows: title, image, content and date.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ForumHolder {
	TextView title;
	ImageView image;
	TextView content;
	TextView date;

	ForumHolder(ModuleAdapter owner) {
	}
}
