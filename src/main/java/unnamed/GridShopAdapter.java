/*
 * Fills the cells of a CListGridImgTxtView from its data list in two forms. Items whose card
 * object has type 1 become shop cards inflated from listitemgrid_shop, showing a picture, a name,
 * a promotion bar, a status and prices, and they react to taps anywhere on the card. Every other
 * item becomes a MyGridImageTextItem with an image, a title and a summary, and reacts to taps on
 * its image. Each form keeps its child views in its own holder, stored as the view's tag. A
 * recycled view is reused only when its tag is a holder of the kind needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyGridImageTextItem;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridShopAdapter extends BaseAdapter {
	BaseActivity activity;
	private CListGridImgTxtView gridView;
	private LayoutInflater inflater;
	ArrayList items;

	GridShopAdapter(CListGridImgTxtView view, BaseActivity activity) {
		gridView = view;
		items = CListGridImgTxtView.getDataList(view);
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View itemView = convertView;
		// The picture side length is the grid's item height less 20 dp in pixels. For example, a
		// 300 px item at density 2 gives 300 - 40 = 260.
		int imgWidth = CListGridImgTxtView.getItemHeight(gridView) - DensityUtil.dipToPx(activity, 20.0F);
		final NewsItem item = (NewsItem)items.get(position);
		if (item == null)
			return null;
		else {
			boolean specialItem = false;
			// Only card type 1 has a special layout; a null card, type 0 or any other type falls
			// through to the text cell.
			if (item.cardObject != null && item.cardObject.cType != 0) {
				switch (item.cardObject.cType){
				case 1:
					ShopItemHolder holder = null;
					// A recycled view is reused only if it already carries a ShopItemHolder. A
					// text cell or an untagged view is replaced by a freshly inflated card.
					if (itemView != null
							&& convertView.getTag() != null
							&& (itemView.getTag() instanceof ShopItemHolder))
						holder = (ShopItemHolder)itemView.getTag();
					else {
						AppUtils.printDebug("CListGridImageTxtActivity new holder");
						holder = new ShopItemHolder(this, (byte)0);
						itemView = inflater.inflate(R.layout.listitemgrid_shop, null);
						holder.icon = (ImageView)itemView
								.findViewById(R.id.listicon);
						holder.title = (TextView)itemView
								.findViewById(R.id.title);
						holder.bar = (RelativeLayout)itemView
								.findViewById(R.id.itembar);
						holder.status = (TextView)itemView
								.findViewById(R.id.Status);
						holder.promoPrice = (TextView)itemView
								.findViewById(R.id.PromotionPrice);
						holder.originalPrice = (TextView)itemView
								.findViewById(R.id.OriginalPrice);
						// Sizes are set only when the card is built. The icon is imgWidth square,
						// and the bar is imgWidth wide and imgWidth / 4 + 10 tall, so 260 gives
						// 75.
						holder.icon.getLayoutParams().width = imgWidth;
						holder.icon.getLayoutParams().height = imgWidth;
						holder.bar.getLayoutParams().width = imgWidth;
						holder.bar.getLayoutParams().height = imgWidth / 4 + 10;
						itemView.setTag(holder);
					}
					// The icon shows only when the card's picture field is non-empty. The image
					// itself is fetched from item.imgUrl, resized to imgWidth by imgWidth.
					if (!item.cardObject.taobaoListItem.picture.equals("")) {
						holder.icon.setVisibility(View.VISIBLE);
						activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, item.imgUrl, imgWidth, imgWidth), holder.icon, activity.defaultImage, imgWidth, imgWidth, null, 0);
					} else {
						holder.icon.setVisibility(View.GONE);
					}
					// An empty name hides the title view, so a recycled card does not keep the old
					// name.
					if (!item.cardObject.taobaoListItem.name.equals("")) {
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.cardObject.taobaoListItem.name));
					} else {
						holder.title.setVisibility(View.GONE);
					}
					if (item.cardObject.taobaoListItem.promotionType != 0) {
						// The bar background is looked up by name, tab_ followed by the promotion
						// type; for example, type 2 looks for tab_2. A promotion type of 0 uses
						// tab_3 directly.
						int tabImageId = DensityUtil.getResourceId(activity, "tab_" + item.cardObject.taobaoListItem.promotionType);
						// drawable not bundled with the app: load it in the background
						if (tabImageId == 0)
							new AsyncLoader(activity, holder.bar, "tab_" + item.cardObject.taobaoListItem.promotionType).execute(new Object[0]);
						else
							holder.bar.setBackgroundResource(tabImageId);
					} else
						holder.bar.setBackgroundResource(R.drawable.tab_3);
					// A promotion price of exactly "0" hides the label. Otherwise the price is
					// shown after the currency string resource.
					if (!item.cardObject.taobaoListItem.promotionPrice.equals("0")) {
						holder.promoPrice.setVisibility(View.VISIBLE);
						holder.promoPrice.setText(activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.promotionPrice);
					} else {
						holder.promoPrice.setVisibility(View.GONE);
					}
					// The original price is hidden when it is "0" or empty.
					if (!item.cardObject.taobaoListItem.originalPrice.equals("0") && !item.cardObject.taobaoListItem.originalPrice.equals("")) {
						holder.originalPrice.setVisibility(View.VISIBLE);
						holder.originalPrice.setText(activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.originalPrice);
						// strike through the original price
						holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						holder.originalPrice.setVisibility(View.GONE);
					}
					// Each promotion type maps to a fixed ARGB colour for the status label. Types
					// 1, 2 and 4 have their own colour, and every other non-zero type shares the
					// colour of type 3, because default falls into that case.
					if (item.cardObject.taobaoListItem.promotionType != 0)
						switch (item.cardObject.taobaoListItem.promotionType) {
						case 1:
							holder.color = -7500403;
							break;
						case 2:
							holder.color = -11499221;
							break;
						default:
						case 3:
							holder.color = -48636;
							break;
						case 4:
							holder.color = -15424599;
							break;
						}
					// An empty status hides the status label; otherwise the label is painted with
					// the colour chosen above.
					if (!item.cardObject.taobaoListItem.status.equals("")) {
						holder.status.setVisibility(View.VISIBLE);
						holder.status.setBackgroundColor(holder.color);
						holder.status.setText(item.cardObject.taobaoListItem.status);
					} else {
						holder.status.setVisibility(View.GONE);
					}
					itemView.setOnTouchListener(new GridItemTouchListener(this));

					// Shop cards get listcolor1 here, the same colour GridItemTouchListener
					// restores after a press.
					itemView.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
					itemView.setOnClickListener(new ShopItemClickListener(this, item));
					// Marks the item as handled, so the text-cell path below is skipped.
					specialItem = true;
					break;
				default:
					break;
				}
			}
			if (!specialItem) {
				TextItemHolder holder = null;
				// The recycled view is reused only if it holds a TextItemHolder. Otherwise a new
				// MyGridImageTextItem is built with imgWidth, and its child views go into a new
				// holder.
				if (itemView != null
						&& itemView.getTag() != null
						&& (itemView.getTag() instanceof TextItemHolder))
					holder = (TextItemHolder)itemView.getTag();
				else {
					holder = new TextItemHolder(this, (byte)0);
					MyGridImageTextItem gridItem = new MyGridImageTextItem(activity, imgWidth, true);
					itemView = gridItem;
					holder.image = gridItem.image;
					holder.title = gridItem.title;
					holder.summary = gridItem.summary;
					itemView.setTag(holder);
				}
				// Layout params, click state and image scaling are applied on every bind, new or
				// recycled. The cell is itemHeight wide and as tall as its content.
				itemView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemHeight(gridView), AbsListView.LayoutParams.WRAP_CONTENT));
				itemView.setClickable(true);
				holder.image.setAdjustViewBounds(false);
				holder.image.setScaleType(ImageView.ScaleType.CENTER);
				holder.title.setText(Html.fromHtml(item.title));
				holder.summary.setText(Html.fromHtml(item.summary));
				// The image URL is sized to 90% of imgWidth, truncated to an int; for example, 260
				// gives 234.
				activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.imgUrl, (int)(0.9D * imgWidth)), holder.image, activity.defaultImage, 0, 0, null, 0);
				// Text cells react to taps only on their image, through ShopImageClickListener.
				holder.image.setOnClickListener(new ShopImageClickListener(this, item));
			}
			return itemView;
		}
	}
}
