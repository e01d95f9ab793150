/*
 * Fills the commodity detail page from a loaded GoodsDetailBundle. It first stores the bundle's
 * action items, picture URLs and related goods on the detail view. It then sets texts, visibility,
 * backgrounds and images, and attaches click listeners that read those stored values back through
 * this updater's package-private fields. An empty string means a value is absent, so its widget is
 * hidden or left unchanged. The header update at the end runs even when the bundle or its goods
 * info is null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

/**
 * Fills the commodity detail view with the loaded detail data.
 */
public final class DetailPageUpdater implements Runnable {

	/**
	 * The enclosing commodity view object.
	 */
	final CommodityDetailPageView detailView;

	/**
	 * Loaded detail data.
	 */
	final GoodsDetailBundle data;

	/**
	 * Passed to the image loader, the URL builder and the action launcher. The detail view's own
	 * activity still supplies the screen width, the loader and the default image.
	 */
	final Activity activity;
	
	/**
	 * Construct the task with commodity view and loaded detail data.
	 * 
	 * @param view
	 *            Enclosing commodity view object.
	 * @param bundle
	 *            Loaded detail data.
	 * @param activity
	 *            Activity used to load images and launch actions.
	 */
	public DetailPageUpdater(final CommodityDetailPageView view,
			final GoodsDetailBundle bundle, final Activity activity) {
		this.detailView = view;
		this.data = bundle;
		this.activity = activity;
	}

	@Override
	public void run() {

		// With no bundle or no goods info, nothing is filled and the widgets keep their earlier
		// content; only the header is refreshed.
		if ((this.data != null) && (this.data.goodsInfo != null)) {

			// Fill the action items.
			CommodityDetailPageView.setCurrentItem(this.detailView,
					this.data.goodsInfo.actionItem);
			// The related item comes from the remark list, so a later tap on the remark area
			// launches it. Every item is stored before any listener is attached, so the listeners
			// below can read the view's values.
			CommodityDetailPageView.setRelatedItem(this.detailView,
					this.data.remarkList.actionItem);

			// Fill the goods information.
			CommodityDetailPageView.setPicUrls(this.detailView,
					this.data.goodsInfo.pictures);
			CommodityDetailPageView.setOwnerItem(this.detailView,
					this.data.goodsDetail.actionItem);

			// Fill the shop information.
			CommodityDetailPageView.setSelectedItem(this.detailView,
					this.data.ownerShop.actionItem);

			// Fill the relate goods information.
			CommodityDetailPageView.setRelatedGoods(this.detailView,
					this.data.relateGoodList);

			if (this.data.goodsInfo != null) {

				// Display the picture.
				if (!CommodityDetailPageView.getPicUrls(this.detailView)[0]
						.equals("")) {

					// Multiplying before dividing keeps integer precision. For example, a 1080 px
					// wide screen gives 1080 * 95 / 100 = 1026 px, and a 720 px screen gives 684
					// px.
					final int imageSize = CommodityDetailPageView
							.getActivity(this.detailView).screenWidth * 95 / 100;
					// Width and height get the same value, so the picture slot is square. The same
					// size is requested from the URL builder, so the fetched image matches the
					// slot.
					CommodityDetailPageView.getGoodsPicture(this.detailView)
							.getLayoutParams().width = imageSize;
					CommodityDetailPageView.getGoodsPicture(this.detailView)
							.getLayoutParams().height = imageSize;

					CommodityDetailPageView
							.getActivity(this.detailView)
							.imageLoader
							.loadImage(this.activity, AppUtils
									.buildResizedImageUrl(
											this.activity,
											CommodityDetailPageView
													.getPicUrls(this.detailView)[0],
											imageSize, imageSize), CommodityDetailPageView
									.getGoodsPicture(this.detailView),
											CommodityDetailPageView.getActivity(this.detailView).defaultImage, 0, 0,
											null, 0);

					// The album tap is attached only when a first picture URL is non-empty.
					CommodityDetailPageView.getGoodsPicture(this.detailView)
							.setOnClickListener(new AlbumOpenClickListener(this));
				}

				// Display the description.
				if (!this.data.goodsInfo.title.equals(""))
					CommodityDetailPageView.getItemTitle(this.detailView).setText(
							this.data.goodsInfo.title);

				// Display the promotion.
				if (!this.data.goodsInfo.promotionName.equals(""))
					CommodityDetailPageView.getPromotionName(this.detailView).setText(
							this.data.goodsInfo.promotionName);

				// Display the price.
				if (!this.data.goodsInfo.promotionPrice.equals(""))
					CommodityDetailPageView.getPromotionPrice(this.detailView).setText(
							this.data.goodsInfo.promotionPrice);

				// OR-ing the strike flag into the paint's current flags draws a line through the
				// original price and keeps the paint's other flags.
				if (!this.data.goodsInfo.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPrice(this.detailView)
					.setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPrice(this.detailView).setText(
							this.data.goodsInfo.originalPrice);
					// display a strike line on the original price
					CommodityDetailPageView.getOriginalPrice(this.detailView).getPaint().setFlags(CommodityDetailPageView.getOriginalPrice(this.detailView).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
				}
				else
				{
					// Hiding the view when the price is empty stops a value from an earlier load
					// from staying on screen.
					CommodityDetailPageView.getOriginalPrice(this.detailView).setVisibility(View.GONE);
				}
				// Display the express fee.
				if (!this.data.goodsInfo.expressFee.equals(""))
				{
					// Express fee, volume and deadline all follow the same rule: a non-empty value
					// makes the view visible and sets its text, and an empty value hides the view.
					CommodityDetailPageView.getExpressFee(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExpressFee(this.detailView).setText(
							this.data.goodsInfo.expressFee);
				}
				else
				{
					CommodityDetailPageView.getExpressFee(this.detailView).setVisibility(View.GONE);
				}
				// Display the volume.
				if (!this.data.goodsInfo.volume.equals(""))
				{
					CommodityDetailPageView.getVolume(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getVolume(this.detailView).setText(this.data.goodsInfo.volume);
				}
				else
				{
					CommodityDetailPageView.getVolume(this.detailView).setVisibility(View.GONE);
				}

				// Display the deadline.
				if (!this.data.goodsInfo.deadline.equals(""))
				{
					CommodityDetailPageView.getDeadline(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getDeadline(this.detailView).setText(
							this.data.goodsInfo.deadline);
				}
				else
				{
					CommodityDetailPageView.getDeadline(this.detailView).setVisibility(View.GONE);
				}

				// Display the buy button if available.
				if ((this.data.goodsInfo.buttonDetails != null)
						&& (CommodityDetailPageView.getCurrentItem(this.detailView) != null)) {

					// The buy button needs both button details and a current item. When it is
					// showable, it becomes visible and clickable and shows the bundle's button
					// text, even if it is disabled below.
					if (this.data.goodsInfo.buttonDetails.showable) {
						CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
								.setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyGoodsLayout(this.detailView).setClickable(true);
						CommodityDetailPageView.getBuyGoodsText(this.detailView).setText(
								this.data.goodsInfo.buttonDetails.buttonText);

						// Only an enabled button gets a color background and a click listener. A
						// disabled one stays visible with the disabled background and gets no
						// listener in this pass.
						if (!this.data.goodsInfo.buttonDetails.disable) {

							// colorType picks the background: 1 gives the buy style, 2 the info
							// style and 0 the disabled style. Any other value leaves the
							// background as it is.
							switch (this.data.goodsInfo.buttonDetails.colorType) {

							case 1:

								CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_buy);
								break;

							case 2:

								CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_info);
								break;

							case 0:

								CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_disable);
								break;

							default:
								break;
							}

							// The listener reads the current item at click time; that item was
							// stored at the start of run.
							CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
									.setOnClickListener(new DetailCouponClickListener(this));
						} else {

							CommodityDetailPageView.getBuyGoodsLayout(this.detailView)
									.setBackgroundResource(
											R.drawable.bg_buttom_disable);
						}
					} else {

						CommodityDetailPageView.getBuyGoodsLayout(this.detailView).setVisibility(
								View.GONE);
					}
				} else {

					// Missing button details or a null current item hide the buy button entirely.
					CommodityDetailPageView.getBuyGoodsLayout(this.detailView).setVisibility(
							View.GONE);
				}

				// Display the remark if not empty.
				if (this.data.remarkList.content.equals(""))
					CommodityDetailPageView.getRemarkLayout(this.detailView).setVisibility(View.GONE);
				else {
					// The remark section shows only with non-empty content. Nick and time are set
					// only when non-empty; otherwise their previous text stays.
					CommodityDetailPageView.getRemarkLayout(this.detailView).setVisibility(
							View.VISIBLE);

					if (!this.data.remarkList.content.equals(""))
						CommodityDetailPageView.getRemarkText(this.detailView).setText(
								this.data.remarkList.content);

					if (!this.data.remarkList.nick.equals(""))
						CommodityDetailPageView.getRemarkUsername(this.detailView).setText(
								this.data.remarkList.nick);

					if (!this.data.remarkList.remarkTime.equals(""))
						CommodityDetailPageView.getRemarkUserTime(this.detailView).setText(
								this.data.remarkList.remarkTime);

					// The remark area becomes tappable only when a related item exists, because
					// its listener launches that item.
					if (CommodityDetailPageView.getRelatedItem(this.detailView) != null)
						CommodityDetailPageView.getRemarkLayout(this.detailView).setOnClickListener(new DetailActionClickListener(this));
				}

				// Display the goods info button if available.
				if ((this.data.goodsDetail.buttonDetails != null)
						&& (CommodityDetailPageView.getOwnerItem(this.detailView) != null)) {

					// The goods info button follows the same rules as the buy button. It uses
					// goodsDetail's button details and the owner item, which its listener
					// launches.
					if (this.data.goodsDetail.buttonDetails.showable) {
						CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
								.setVisibility(View.VISIBLE);
						CommodityDetailPageView.getGoodsInfoLayout(this.detailView).setClickable(true);
						CommodityDetailPageView.getGoodsInfoText(this.detailView).setText(
								this.data.goodsDetail.buttonDetails.buttonText);

						if (!this.data.goodsDetail.buttonDetails.disable) {

							switch (this.data.goodsDetail.buttonDetails.colorType) {

							case 1:

								CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_buy);
								break;

							case 2:

								CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_info);
								break;

							case 0:

								CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
										.setBackgroundResource(
												R.drawable.bg_buttom_disable);
								break;

							default:
								break;
							}

							CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
									.setOnClickListener(new DetailPromoClickListener(this));
						} else {

							CommodityDetailPageView.getGoodsInfoLayout(this.detailView)
									.setBackgroundResource(
											R.drawable.bg_buttom_disable);
						}
					} else {

						CommodityDetailPageView.getGoodsInfoLayout(this.detailView).setVisibility(
								View.GONE);
					}
				} else {

					CommodityDetailPageView.getGoodsInfoLayout(this.detailView).setVisibility(
							View.GONE);
				}

				// Display the information of the merchant.
				if (this.data.ownerShop.shopName.equals(""))
					CommodityDetailPageView.getOwnerShopLayout(this.detailView).setVisibility(
							View.GONE);
				else {
					// The shop section appears only with a non-empty shop name. Its logo, score
					// and go-to-shop tap are each set up only when their own value is present.
					CommodityDetailPageView.getOwnerShopLayout(this.detailView).setVisibility(
							View.VISIBLE);

					// Display the photo of the merchant if not empty.
					if (!this.data.ownerShop.shopLogo.equals("")){

						// Get the display dimension for the logo
						final int logoSize = DensityUtil.dipToPx(this.activity, 
								CommodityDetailPageView.getShopLogo(this.detailView).getWidth());
												
						// Load the logo picture.
						CommodityDetailPageView
								.getActivity(this.detailView)
								.imageLoader
								.loadImage(this.activity, AppUtils
										.buildResizedImageUrl(this.activity,
												this.data.ownerShop.shopLogo,
												logoSize,
												logoSize),
										CommodityDetailPageView.getShopLogo(this.detailView),
										CommodityDetailPageView.getActivity(this.detailView).defaultImage, 0, 0, 
										null, 0); 
					}

					// Display the merchant's shop name.
					if (!this.data.ownerShop.shopName.equals(""))
						CommodityDetailPageView.getShopName(this.detailView).setText(
								this.data.ownerShop.shopName);

					// Display the merchant's score.
					if (!this.data.ownerShop.shopScore.equals("")) {

						// The code treats a zero id as meaning there is no local drawable for the
						// score string.
						final int scoreImageId = DensityUtil.getResourceId(
								CommodityDetailPageView.getActivity(this.detailView), data.ownerShop.shopScore);

						// A zero id sends the score string to the image loader as it is, sized to
						// the score view's current width and height. Otherwise the local drawable
						// is set directly.
						if (scoreImageId == 0) {
							
							// Load the score picture.
							CommodityDetailPageView
									.getActivity(this.detailView)
									.imageLoader
									.loadImage(this.activity, this.data.ownerShop.shopScore,
											CommodityDetailPageView
													.getShopScore(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage,
											CommodityDetailPageView.getShopScore(this.detailView)
													.getWidth(),
											CommodityDetailPageView.getShopScore(this.detailView)
													.getHeight(), "png", 1);
						} else
							CommodityDetailPageView.getShopScore(this.detailView).setImageResource(
									scoreImageId);
					}

					// Without a selected item, the go-to-shop button gets no listener in this
					// pass.
					if (CommodityDetailPageView.getSelectedItem(this.detailView) != null) {
						CommodityDetailPageView.getGotoShopButton(this.detailView)
								.setOnClickListener(
												new DetailImageClickListener(this));
					}
				}

				// Display the relate goods of the merchant.
				if ((this.data.relateGoodList == null)
						|| (this.data.relateGoodList.size() == 0)
						|| ((RelateGood) this.data.relateGoodList.get(0)).picture
								.equals(""))
					CommodityDetailPageView.getRelateLayout(this.detailView).setVisibility(View.GONE);
				else {
					CommodityDetailPageView.getRelateLayout(this.detailView).setVisibility(View.VISIBLE);
					// The adapter reads the related goods that setRelatedGoods stored on the view
					// above, so that call must come first. Visibility depends only on the first
					// item: if its picture is empty, the whole grid is hidden.
					final GoodsAdapter goodsAdapter = new GoodsAdapter(
							this.detailView, CommodityDetailPageView.getActivity(this.detailView));
					CommodityDetailPageView.getRelateGoodsGrid(this.detailView).setAdapter(
							goodsAdapter);
				}
				// Every filled page gets the share icon and listener. The listener reads the title
				// and the first picture from this bundle.
				CommodityDetailPageView.getGoodsShareButton(detailView).setImageResource(R.drawable.button_icon_share);
				CommodityDetailPageView.getGoodsShareButton(detailView).setOnClickListener(
						new ShareClickListener(this));
			}
		}

		// Runs on every call, including a null bundle, so the header always reflects the view's
		// current detail info.
		CommodityDetailPageView.getActivity(this.detailView).updateHeader(
				CommodityDetailPageView.getDetailInfo(this.detailView));
	}
}
