/*
 * Feeds ContentCard items to a list view and builds one row per card, with a layout chosen by the
 * card's content type: shop, weibo post, forum post, or a default title-and-image row. Each branch
 * reuses a recycled row only when its tag holds the matching holder class. Otherwise it inflates a
 * fresh layout and styles it once. Each row then gets its alternating background, text and images
 * bound, plus touch and click listeners that read this adapter's context, config and layout
 * fields. Images load through the page layout's image loader, at widths derived from the screen
 * size.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list expected to hold ContentCard entries: getView casts each one, and getCount needs
	 * the list to be non-null.
	 */
	private ArrayList items;
	/**
	 * Package-private so the listener classes can start activities and actions from it.
	 */
	Context context;
	/**
	 * Its bgColorType drives the one-time styling of new rows and the alternating backgrounds; the
	 * touch listeners read it too.
	 */
	StyleInfo config;
	final ModulePageLayout layout;
	/**
	 * Holds the text color returned by the last applyBackgroundStyle call. It is refreshed only
	 * when a row is inflated, not when one is reused.
	 */
	private int textColor;

	public ModuleAdapter(ModulePageLayout layout, Context context, ArrayList items, StyleInfo config) {
		super();

		this.layout = layout;
		this.context = context;
		this.items = items;
		this.config = config;
		// The inflater is looked up once here and serves every new row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Ids are the positions themselves, so an id follows the slot, not the card.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ContentCard item = (ContentCard) items.get(position);
		// A null card gets the recycled view back as is, and that view may itself be null.
		if (item == null) {
			return view;
		} else if (item.cObject != null) {
			switch (item.cObject.cType) {
			case 1: { // 商铺
				ShopHolder sHolder;
				// A recycled row is reused only if its tag is a ShopHolder. A row built for
				// another type is dropped and a shop layout inflated, because each holder caches
				// different views.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof ShopHolder)) {
					view = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
					sHolder = new ShopHolder(this);
					sHolder.title = (TextView) view.findViewById(R.id.wbwall_shop_title);
					sHolder.summary = (TextView) view.findViewById(R.id.wbwall_shop_summary);
					sHolder.image = (ImageView) view.findViewById(R.id.wbwall_shop_image);
					// Background style and text color are applied only on inflation; a reused row
					// keeps them through its holder's views.
					textColor = ModulePageLayout.applyBackgroundStyle(layout, view, config.bgColorType);
					sHolder.title.setTextColor(textColor);
					sHolder.summary.setTextColor(textColor);
					view.setTag(sHolder);
				} else {
					sHolder = (ShopHolder) view.getTag();
				}
				// This runs on every bind because a recycled row may now sit at a position of the
				// other parity. Example: with bgColorType 8, position 4 gets lightBg and position
				// 5 gets lightBg2. Type 9 uses darkBg and darkBg2. Other types keep the style set
				// at inflation.
				if (config.bgColorType > 7) {
					if (config.bgColorType == 8) {
						// 就在这个里面设定隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg2);
						}
					} else if (config.bgColorType == 9) {
						// 另一套隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg2);
						}
					}
				}

				// Empty titles and summaries leave the text views as they were; a non-empty
				// summary is rendered as HTML.
				if (!item.title.equals("")) {
					sHolder.title.setText(item.title);
				}
				if (!item.summary.equals("")) {
					sHolder.summary.setText(Html.fromHtml(item.summary));
				}
				String imgUrl = "";
				if (item.cObject.cType == 2 && item.cObject.weiboTimelineItem != null && item.img.equals("")) {
					if (item.cObject.weiboTimelineItem.reTweet != null && !item.cObject.weiboTimelineItem.reTweet.picture.equals("")) {
						imgUrl = item.cObject.weiboTimelineItem.reTweet.picture;
					}
				} else {
					imgUrl = item.img;
				}
				// Without an image URL the image view is hidden, so it takes no space in the row.
				if (!imgUrl.equals("")) {
					sHolder.image.setVisibility(View.VISIBLE);
					// The requested width is the screen width less what DensityUtil.dipToPx
					// returns for 20. If that is 60 on a 1080-pixel screen, the resized URL asks
					// for 1020.
					final int imgWidth = ModulePageLayout.getScreenWidth(layout) - DensityUtil.dipToPx(context, 20);
					String thumb_url = AppUtils.buildResizedImageUrl(context, imgUrl, imgWidth, 0);
					ModulePageLayout.getImageLoader(layout).loadImage(context, thumb_url, sHolder.image, ModulePageLayout.getLoadingBitmap(layout), 0, 0, null, 0);
				} else {
					sHolder.image.setVisibility(View.GONE);
				}
				break;
			}
			case 2: { // 微博
				FeedViewHolder wHolder;
				// Same reuse rule as the shop branch, keyed on FeedViewHolder.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof FeedViewHolder)) {
					wHolder = new FeedViewHolder(this);
					view = inflater.inflate(R.layout.listitemfull_weibo, null);
					wHolder.avatar = (ImageView) view.findViewById(R.id.Avatar);
					wHolder.picture = (ImageView) view.findViewById(R.id.Picture);
					wHolder.name = (TextView) view.findViewById(R.id.Name);
					wHolder.createTime = (TextView) view.findViewById(R.id.CreateTime);
					wHolder.content = (TextView) view.findViewById(R.id.Content);
					wHolder.commentNumber = (TextView) view.findViewById(R.id.CommentNumber);
					wHolder.forwardNumber = (TextView) view.findViewById(R.id.ForwardNumber);
					wHolder.reTweetLayout = (RelativeLayout) view.findViewById(R.id.reTweet);
					wHolder.reTweetName = (TextView) view.findViewById(R.id.reTweetName);
					wHolder.reTweetContent = (TextView) view.findViewById(R.id.reTweetContent);
					wHolder.reTweetPicture = (ImageView) view.findViewById(R.id.reTweetPicture);
					textColor = ModulePageLayout.applyBackgroundStyle(layout, view, config.bgColorType);
					wHolder.name.setTextColor(textColor);
					wHolder.createTime.setTextColor(textColor);
					wHolder.content.setTextColor(textColor);
					wHolder.commentNumber.setTextColor(textColor);
					wHolder.forwardNumber.setTextColor(textColor);
					wHolder.reTweetName.setTextColor(textColor);
					wHolder.reTweetContent.setTextColor(textColor);
					view.setTag(wHolder);
				} else {
					wHolder = (FeedViewHolder) view.getTag();
				}
				if (config.bgColorType > 7) {
					if (config.bgColorType == 8) {
						// 就在这个里面设定隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg2);
						}
					} else if (config.bgColorType == 9) {
						// 另一套隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg2);
						}
					}
				}

				// This branch reads weiboTimelineItem directly, so every type 2 card must carry
				// one.
				if (!item.cObject.weiboTimelineItem.name.equals("")) {
					wHolder.name.setText(Html.fromHtml(item.cObject.weiboTimelineItem.name));
				}
				if (!item.cObject.weiboTimelineItem.createTime.equals("")) {
					wHolder.createTime.setText(Html.fromHtml(item.cObject.weiboTimelineItem.createTime));
				}
				if (!item.cObject.weiboTimelineItem.content.equals("")) {
					wHolder.content.setText(Html.fromHtml(item.cObject.weiboTimelineItem.content));
				}

				// Counts are appended to localized labels: a comment count of 12 shows the comment
				// string followed by 12.
				wHolder.commentNumber.setText(context.getString(R.string.comment) + item.cObject.weiboTimelineItem.commentNumber);
				wHolder.forwardNumber.setText(context.getString(R.string.forward) + item.cObject.weiboTimelineItem.forwardNumber);
				if (!item.cObject.weiboTimelineItem.avatar.equals("")) {
					ModulePageLayout.getImageLoader(layout).loadImage(context, item.cObject.weiboTimelineItem.avatar, wHolder.avatar, ModulePageLayout.getPlaceholderBitmap(layout), 0, 0, null, 0);
				}
				// A repost shows the quoted block and hides the post's own picture. Without a
				// repost, the block is hidden and the post's picture may show, so at most one
				// picture slot is visible.
				if (item.cObject.weiboTimelineItem.reTweet != null) {
					wHolder.reTweetLayout.setVisibility(View.VISIBLE);
					wHolder.picture.setVisibility(View.GONE);
					// The quoted author appears as @name: ahead of the quoted text, which is set
					// as plain text rather than HTML.
					wHolder.reTweetName.setText("@" + item.cObject.weiboTimelineItem.reTweet.name + ":");
					wHolder.reTweetContent.setText(item.cObject.weiboTimelineItem.reTweet.content);
					if (!item.cObject.weiboTimelineItem.reTweet.picture.equals("")) {
						wHolder.reTweetPicture.setVisibility(View.VISIBLE);
						// Repost and post pictures both request the width DensityUtil.dipToPx
						// gives for 150.
						final int imgWidth = DensityUtil.dipToPx(context, 150);
						String rtUrl = AppUtils.buildResizedImageUrl(context, item.cObject.weiboTimelineItem.reTweet.picture, imgWidth, 0);
						ModulePageLayout.getImageLoader(layout).loadImage(context, rtUrl, wHolder.reTweetPicture, ModulePageLayout.getLoadingBitmap(layout), 0, 0, null, 0);
						wHolder.reTweetPicture.setClickable(true);
						// Tapping the quoted picture opens it in the viewer through
						// ReTweetImageListener.
						wHolder.reTweetPicture.setOnClickListener(new ReTweetImageListener(this, item));
					} else {
						wHolder.reTweetPicture.setVisibility(View.GONE);
					}
				} else {
					wHolder.reTweetLayout.setVisibility(View.GONE);
					if (!item.cObject.weiboTimelineItem.picture.equals("")) {
						wHolder.picture.setVisibility(View.VISIBLE);
						final int imgWidth = DensityUtil.dipToPx(context, 150);
						String tUrl = AppUtils.buildResizedImageUrl(context, item.cObject.weiboTimelineItem.picture, imgWidth, 0);
						ModulePageLayout.getImageLoader(layout).loadImage(context, tUrl, wHolder.picture, ModulePageLayout.getLoadingBitmap(layout), 0, 0, null, 0);
						wHolder.picture.setClickable(true);
						wHolder.picture.setOnClickListener(new PictureClickListener(this, item));
					} else {
						wHolder.picture.setVisibility(View.GONE);
					}
				}
				break;
			}
			case 3: { // 论坛
				ForumHolder fHolder;
				// Same reuse rule, keyed on ForumHolder. Every type 3 card must carry a
				// forumPostListItem, since its fields are read directly.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof ForumHolder)) {
					fHolder = new ForumHolder(this);
					view = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
					fHolder.title = (TextView) view.findViewById(R.id.wbwall_forum_title);
					fHolder.image = (ImageView) view.findViewById(R.id.wbwall_forum_image);
					fHolder.content = (TextView) view.findViewById(R.id.wbwall_forum_content);
					fHolder.date = (TextView) view.findViewById(R.id.wbwall_forum_date);
					textColor = ModulePageLayout.applyBackgroundStyle(layout, view, config.bgColorType);
					fHolder.title.setTextColor(textColor);
					fHolder.content.setTextColor(textColor);
					fHolder.date.setTextColor(textColor);
					view.setTag(fHolder);
				} else {
					fHolder = (ForumHolder) view.getTag();
				}
				if (config.bgColorType > 7) {
					if (config.bgColorType == 8) {
						// 就在这个里面设定隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg2);
						}
					} else if (config.bgColorType == 9) {
						// 另一套隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg2);
						}
					}
				}

				if (!item.cObject.forumPostListItem.title.equals("")) {
					fHolder.title.setText(item.cObject.forumPostListItem.title);
				}
				if (!item.cObject.forumPostListItem.content.equals("")) {
					fHolder.content.setText(item.cObject.forumPostListItem.content);
				}
				if (!item.cObject.forumPostListItem.createTime.equals("")) {
					fHolder.date.setText(item.cObject.forumPostListItem.createTime);
				}
				// Only rows with a picture get the viewer click handler; the others hide the image
				// view.
				if (!item.cObject.forumPostListItem.picture.equals("")) {
					fHolder.image.setVisibility(View.VISIBLE);
					final int imgWidth = DensityUtil.dipToPx(context, ModulePageLayout.getScreenWidth(layout) * 3 / 2);
					String imgUrl = AppUtils.buildResizedImageUrl(context, item.cObject.forumPostListItem.picture, imgWidth, 0);
					ModulePageLayout.getImageLoader(layout).loadImage(context, imgUrl, fHolder.image, ModulePageLayout.getLoadingBitmap(layout), 0, 0, null, 0);
					fHolder.image.setClickable(true);
					fHolder.image.setOnClickListener(new ForumImageListener(this, item));
				} else {
					fHolder.image.setVisibility(View.GONE);
				}
				break;
			}
			default: {
				DefaultHolder dHolder;
				// Any cType other than 1, 2 or 3 lands here, with the same reuse rule keyed on
				// DefaultHolder.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof DefaultHolder)) {
					view = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
					dHolder = new DefaultHolder(this);
					dHolder.title = (TextView) view.findViewById(R.id.wbwall_default_title);
					dHolder.image = (ImageView) view.findViewById(R.id.wbwall_default_image);
					textColor = ModulePageLayout.applyBackgroundStyle(layout, view, config.bgColorType);
					dHolder.title.setTextColor(textColor);
					view.setTag(dHolder);
				} else {
					dHolder = (DefaultHolder) view.getTag();
				}
				if (config.bgColorType > 7) {
					if (config.bgColorType == 8) {
						// 就在这个里面设定隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).lightBg2);
						}
					} else if (config.bgColorType == 9) {
						// 另一套隔行变色
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(layout).darkBg2);
						}
					}
				}

				// Here an empty title hides the view instead of leaving old text in place.
				if (!item.title.equals("")) {
					dHolder.title.setVisibility(View.VISIBLE);
					dHolder.title.setText(item.title);
				} else {
					dHolder.title.setVisibility(View.GONE);
				}
				if (!item.img.equals("")) {
					dHolder.image.setVisibility(View.VISIBLE);

					// The width comes from DensityUtil.scaleWidth over the screen width and the
					// card's w. It goes to the loader as well as to the URL builder, whereas the
					// other branches pass 0 to the loader.
					final int imgWidth = DensityUtil.scaleWidth(ModulePageLayout.getScreenWidth(layout), item.w, true);
					final String imgUrl = item.img;
					String thumb_url = AppUtils.buildResizedImageUrl(context, imgUrl, imgWidth, 0);

					ModulePageLayout.getImageLoader(layout).loadImage(context, thumb_url, dHolder.image, ModulePageLayout.getLoadingBitmap(layout), imgWidth, 0, null, 0);
				} else {
					dHolder.image.setVisibility(View.GONE);
				}
			}
			}

			// Listeners are replaced on every bind because a recycled row may now show another
			// card at another position. The touch listener restores that position's background,
			// and the click listener launches that card's actions.
			if (view != null) {
				view.setClickable(true);
				view.setOnTouchListener(new ItemTouchListener2(this, position));
				view.setOnClickListener(new ItemClickListener3(this, item));
			}
			return view;
		} else {
			return view;
		}
	}
}
