/*
 * Supplies row views for the gallery list from the gallery's item list, choosing a layout for each
 * NewsItem. Items whose card has type 1 get a shop-style row with a square image, a title and
 * prices; every other item falls through to a generic photo row. Each layout keeps its views in a
 * holder set as the view's tag, and a recycled view is reused only when its tag holds the matching
 * holder class, so the two row kinds never share a view. Images are requested from the activity's
 * image loader with a URL resized to the gallery's screen width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
	/**
	 * Starts as the list from CListGalleryView.getItems; GalleryDataMerger reassigns it before
	 * calling notifyDataSetChanged, so getCount and getView always read the list most recently
	 * handed over.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
    private CListGalleryView galleryView;

	GalleryAdapter(CListGalleryView listGalleryView, BaseActivity activity) {
		galleryView = listGalleryView;
		items = CListGalleryView.getItems(listGalleryView);
		this.activity = activity;
		inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so a row's id changes when items are inserted before it.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		NewsItem item = (NewsItem) items.get(position);

		// Set only once the shop row has been filled; while it stays false, the generic photo row
		// below is built on top of view.
		boolean shownAsShop = false;
		// Items without a card, or with card type 0, pass convertView straight on to the generic
		// path.
		if (item.cardObject == null || item.cardObject.cType == 0) {
			view = convertView;
		} else {
			switch (item.cardObject.cType) {
			case 1:
				GalleryShopViewHolder holder;
				// convertView is reused only if its tag is a GalleryShopViewHolder; a view tagged
				// with ItemViewHolder2 came from the other layout, so a shop row is inflated anew.
				if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GalleryShopViewHolder)) {
					holder = new GalleryShopViewHolder(this, (byte) 0);
					view = inflater.inflate(R.layout.listitemgallery_shop, null);
					holder.image = (ImageView) view.findViewById(R.id.galleryimg);
					holder.title = (TextView) view.findViewById(R.id.title);
					holder.promotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
					holder.originalPrice = (TextView) view.findViewById(R.id.OriginalPrice);
					// The title gets three fifths of the screen width, multiplied before dividing
					// so integer division loses less: for example 720 * 3 / 5 = 432 px.
					holder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
					view.setTag(holder);

				} else {
					view = convertView;
					holder = (GalleryShopViewHolder) view.getTag();
				}
				// An empty picture hides the image; otherwise the image is sized as a square of
				// the gallery's screen width and loaded from a URL resized to that width, with
				// height 0.
				if (!item.cardObject.taobaoListItem.picture.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					holder.image.getLayoutParams().width = CListGalleryView.getScreenWidth(this.galleryView);
					holder.image.getLayoutParams().height = CListGalleryView.getScreenWidth(this.galleryView);
					this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.cardObject.taobaoListItem.picture, CListGalleryView.getScreenWidth(this.galleryView), 0), holder.image, this.activity.defaultImage,
							CListGalleryView.getScreenWidth(this.galleryView), 0, null, 0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				if (!item.cardObject.taobaoListItem.name.equals("")) {

					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.cardObject.taobaoListItem.name));
				} else {
					holder.title.setVisibility(View.GONE);
				}

				if (!item.cardObject.taobaoListItem.promotionPrice.equals("")) {
					holder.promotionPrice.setVisibility(View.VISIBLE);
					holder.promotionPrice.setText(activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.promotionPrice);

				} else {
					holder.promotionPrice.setVisibility(View.GONE);
				}

				// The original price is hidden when it is empty or "0"; otherwise it is shown with
				// strike-through, next to the promotion price.
				if (!item.cardObject.taobaoListItem.originalPrice.equals("0") && !item.cardObject.taobaoListItem.originalPrice.equals("")) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.originalPrice);
					holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				shownAsShop = true;
				break;
			default:
				// Unknown card types also fall back to the generic row.
				view = convertView;
			}
		}

		if (!shownAsShop) {
			AppUtils.printDebug("大图轮播列表 view new");
			ItemViewHolder2 holder;
			// view may still be convertView here; a null view, a missing tag or a shop holder tag
			// forces a fresh photo_list_child inflation.
			if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder2)) {
				holder = new ItemViewHolder2(this, (byte) 0);
				view = inflater.inflate(R.layout.photo_list_child, null);
				holder.iconView = (ImageView) view.findViewById(R.id.galleryimg);
				// The image area is kept at least as large as a screen-width square while its
				// picture is loading.
				holder.iconView.setMinimumHeight(CListGalleryView.getScreenWidth(this.galleryView));
				holder.iconView.setMinimumWidth(CListGalleryView.getScreenWidth(this.galleryView));
				holder.titleView = (TextView) view.findViewById(R.id.childtitle);
				holder.subtitleView = (TextView) view.findViewById(R.id.childcomment);
				view.setTag(holder);

			} else {
				holder = (ItemViewHolder2) view.getTag();
			}

			// The URL is resized to the gallery's screen width and height, but unlike the shop row
			// the loader is given sizes of 0.
			this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.imgUrl, CListGalleryView.getScreenWidth(this.galleryView), CListGalleryView.getScreenHeight(this.galleryView)), holder.iconView,
					this.activity.defaultImage, 0, 0, null, 0);

			// An empty title or summary hides its TextView; the explicit VISIBLE in the other
			// branch undoes a hide left over from a recycled row.
			if (item.title.equals("")) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(Html.fromHtml(item.title));
			}
			if (item.summary.equals("")) {
				holder.subtitleView.setVisibility(View.GONE);
			} else {
				holder.subtitleView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText(Html.fromHtml(item.summary));
			}
		}

		return view;
	}
}
