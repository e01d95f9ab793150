/*
 * Serves image-only grid cells for a CListGridImgTxtView from the view's full item list. Each cell
 * is a MyGridImageView whose image comes through the activity's image loader, from a URL sized to
 * the grid's item height. A tap on a cell opens that item's category through
 * GalleryAdapterClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GalleryImageAdapter2 extends BaseAdapter {
	final CListGridImgTxtView gridView;
	ArrayList items;
	private BaseActivity activity;

	GalleryImageAdapter2(CListGridImgTxtView view, BaseActivity activity) {
		gridView = view;
		items = CListGridImgTxtView.getAllItems(view);
		this.activity =  activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = (MyGridImageView)convertView;
		// A cell is created only when no view is recycled. It is itemHeight wide and itemHeight +
		// 30 tall; for example, an item height of 200 gives a 200 by 230 cell.
		if (imageView == null) {
			CategoryItem item = (CategoryItem)items.get(position);
			if (item == null)
				return null;
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemHeight(gridView), CListGridImgTxtView.getItemHeight(gridView) + 30));
			imageView.setAdjustViewBounds(false);
			// CENTER draws the image unscaled in the middle of the cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else
			imageView = (MyGridImageView)convertView;
		// The image and the click listener are set on every bind, because a recycled cell still
		// shows the item it held before.
		CategoryItem item = (CategoryItem) items.get(position);
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.imgUrl, CListGridImgTxtView.getItemHeight(gridView)), imageView, activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new GalleryAdapterClickListener(this, item));
		return imageView;
	}
}
