/*
 * View holder for ModuleListAdapter rows; the byte constructor only chains to the private one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	private ItemHolder(ModuleListAdapter owner) {
	}

	ItemHolder(ModuleListAdapter owner, byte unused) {
		this(owner);
	}

	View divider;
	ImageView image;
	TextView title;
	TextView summary;
	TextView addDate;
}
