package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a menu row's icon and name views and is stored in the row's tag.
 */
final class ItemViewHolder
{
	ImageView icon;
	TextView name;
	
	ItemViewHolder(MenuBarItemAdapter owner)
	{
	}
}
