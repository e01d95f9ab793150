/*
 * Renders the grid's data list of NewsItem entries as square image cells. Each cell is a
 * MyGridImageView sized to the grid's item width on both sides. Its image is requested at that
 * size through the activity's image loader, and a listener bound to the item launches one of its
 * actions on click.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridImageAdapter(CListGridView gridView,
			BaseActivity activity) {
		this.gridView = gridView;
		// GridLoadTask2 reassigns this field and calls notifyDataSetChanged when later pages
		// arrive.
		this.items = CListGridView.getDataList(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		NewsItem item = (NewsItem) this.items.get(position);
		MyGridImageView imageView;
		if (convertView == null) {
			// A null entry with no view to recycle gets no cell at all.
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemWidth(this.gridView), CListGridView
							.getItemWidth(this.gridView) ));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// Width and height both use the item width, so the requested image matches the square
		// cell.
		String imageUrl = AppUtils.buildResizedImageUrl(this.activity,
				item.imgUrl,
				CListGridView.getItemWidth(this.gridView),
				CListGridView.getItemWidth(this.gridView));

		this.activity.imageLoader.loadImage(this.activity, imageUrl, imageView,
				this.activity.defaultImage, 0, 0, null, 0);

		imageView.setClickable(true);
		// A new listener on every bind ties the click to the item now shown, not to the one a
		// recycled view last held.
		imageView.setOnClickListener(new GridImageClickListener(
				this, item));
		return imageView;
	}
}
