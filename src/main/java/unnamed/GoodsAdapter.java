/*
 * Shows the related goods stored on a detail view as rows of a picture and a price. The list is
 * taken from the view once, at construction. Row views are reused through a GoodsViewHolder kept
 * in each view's tag, and each row gets a listener that launches its goods item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter {

	private ArrayList items;

	private LayoutInflater inflater;

	/**
	 * Package-private so the row click listeners can launch actions with it. It also supplies the
	 * image loader and the default image.
	 */
	BaseActivity activity;

	public GoodsAdapter(final CommodityDetailPageView detailView, final BaseActivity baseActivity) {

		this.activity = baseActivity;
		// Get the inflater service to render the item layout.
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Take the related goods of the detail view.
		this.items = CommodityDetailPageView.getRelatedGoods(detailView);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		final RelateGood item = (RelateGood) this.items.get(position);
		GoodsViewHolder holder;
		View itemView;
		// A null item skips binding and returns the recycled view unchanged.
		if (item == null)
			itemView = convertView;
		else {
			// check if the view is reused
			if ((convertView == null) || (convertView.getTag() == null)) {
				// holder pattern
				holder = new GoodsViewHolder(this, (byte) 0);
				// inflate the XML layout resource
				itemView = this.inflater.inflate(R.layout.detail_shop_goodsitem,
						null);
				// assign resource to view holder
				holder.icon = (ImageView) itemView
						.findViewById(R.id.goodsicon);
				holder.text = (TextView) itemView
						.findViewById(R.id.goodstext);
				// The tag lets later binds of this view skip inflation and view lookups. A
				// recycled view without a tag is inflated anew.
				itemView.setTag(holder);
			} else
			{
				holder = (GoodsViewHolder) convertView.getTag();
				itemView = convertView;
			}

			// assign real data to view holder
			if (!item.picture.equals("")) {
				// Visibility is set on every bind, because a recycled row may still show the
				// previous item's state.
				holder.icon.setVisibility(View.VISIBLE);
				
				// Get the display dimension for the image
				final int imageSize = DensityUtil.dipToPx(this.activity, 96);
				
				// Load the picture.
				activity.imageLoader.loadImage(this.activity, AppUtils
						.buildResizedImageUrl(this.activity, item.picture,
								imageSize,
								imageSize), holder.icon,
								activity.defaultImage, 0, 0, null, 0);
			} else
				holder.icon.setVisibility(View.INVISIBLE);

			// An empty price clears the text, so a recycled row never shows another item's price.
			if (!item.sellPrice.equals(""))
				holder.text.setText(item.sellPrice);
			else
				holder.text.setText("");

			// A fresh listener on each bind makes a recycled row launch the item it now shows.
			itemView
					.setOnClickListener(new GoodsItemClickListener(this, item));
		}

		return itemView;
	}
}
