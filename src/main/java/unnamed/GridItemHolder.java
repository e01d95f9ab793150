/*
 * Holds a grid item's icon and title views and is stored as the item's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder
{
	/**
	 * 图标
	 */
	ImageView icon;
	
	/**
	 * 描述文字
	 */
	TextView title;

	GridItemHolder(ActionGridAdapter adapter)
	{}
}
