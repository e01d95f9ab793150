/*
 * Caches a gallery cell's image and text views so recycled cells skip findViewById; neither
 * constructor keeps the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
	ImageView image;
	TextView text;
	private ViewHolder(ModuleGalleryAdapter adapter)
	{
	}

	ViewHolder(ModuleGalleryAdapter adapter, byte marker)
	{
		this(adapter);
	}
}
