/*
 * Renders the grid's category list from getAllItems as square image cells of the grid's item
 * width. Unlike GridImageAdapter, it centres the image without scaling and builds the URL from the
 * width alone with buildImageUrl. Clicking a cell reloads the grid with that category's
 * actionParam through GridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	/**
	 * Package visible so GridItemClickListener can reach the grid it must reload.
	 */
	final CListGridView gridView;
	private BaseActivity activity;

	GridItemAdapter(CListGridView gridView,
			BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getAllItems(gridView);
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
		MyGridImageView imageView;
		if (convertView == null) {
			CategoryItem item = (CategoryItem) this.items
					.get(position);
			if (item == null)
				return null;
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemWidth(gridView), CListGridView.getItemWidth(gridView)));
			imageView.setAdjustViewBounds(false);
			// CENTER draws the image at its own size, cropping or padding it inside the square
			// cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The item is read again here because the earlier lookup exists only in the branch that
		// creates a new view.
		CategoryItem item = (CategoryItem) this.items
				.get(position);
		String imageUrl = AppUtils.buildImageUrl(this.activity,
				item.imgUrl, CListGridView.getItemWidth(gridView));

		this.activity.imageLoader.loadImage(this.activity, imageUrl, imageView,
				this.activity.defaultImage, 0, 0, null, 0);

		imageView.setClickable(true);
		imageView.setOnClickListener(new GridItemClickListener(this,
				item));
		return imageView;
	}
}
