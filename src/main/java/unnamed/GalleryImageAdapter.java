package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;
	final CListGalleryView view;

	GalleryImageAdapter(CListGalleryView view, BaseActivity activity) {
		this.view = view;
		// The list reference is taken once, at construction.
		this.items = CListGalleryView.getExtraItems(view);

		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CategoryItem item = null;
		// A new ImageView is built only when there is no view to recycle; it is sized to the
		// view's screen width and height and centred without scaling.
		if (convertView == null) {
			item = (CategoryItem) this.items.get(position);
			// A null entry at this position returns null before any view is built.
			if (item == null)
				return null;
			ImageView imageView = new ImageView(this.activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView
					.getScreenWidth(view), CListGalleryView
					.getScreenHeight(view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			convertView = imageView;
		}
		// The item is read again so that recycled views, which skip the block above, also get the
		// item for this position.
		item = (CategoryItem) this.items.get(position);
		// The URL is rewritten to ask for the image at screen width by height, and the loader
		// shows the activity's default image until the fetch completes.
		String imgUrl = AppUtils.buildResizedImageUrl(this.activity,
				item.imgUrl, CListGalleryView.getScreenWidth(this.view),
				CListGalleryView.getScreenHeight(this.view));
		this.activity.imageLoader.loadImage(this.activity, imgUrl, (ImageView) convertView,
				this.activity.defaultImage, 0, 0, null, 0);
		convertView.setClickable(true);
		// A new listener is set on each bind, so a recycled view always acts on the item it now
		// shows.
		convertView.setOnClickListener(new GalleryItemClickListener2(this,
				item));
		return convertView;
	}
}
