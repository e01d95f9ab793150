/*
 * Builds a page of content modules as stacked child views of this LinearLayout. renderModules
 * takes a ThemePage and stores its color scheme. For each module entry it fills zero-valued style
 * fields with per-module defaults, then switches on the module id to create a matching view, wire
 * adapters, click listeners and image loads, and append the view. applyBackgroundStyle paints a
 * view from the stored theme and returns the text color paired with it, so it needs renderModules
 * to have set the theme first. The static accessors give the module helper classes, which are
 * handed this layout, access to its width, theme, context, loader and bitmaps.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

import unnamed.ContentCard;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ModuleAdapter;
import unnamed.ModuleEntry;
import unnamed.ModuleGalleryAdapter;
import unnamed.ModuleGalleryLayout;
import unnamed.ModuleGalleryPointLayout;
import unnamed.ModuleGridLayout;
import unnamed.ModuleImageCardLayout;
import unnamed.ModuleImageLayout;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleListAdapter;
import unnamed.ModuleListCompactLayout;
import unnamed.ModuleListLayout;
import unnamed.ModuleListView;
import unnamed.ModuleSearchLayout;
import unnamed.ModuleTextBasicLayout;
import unnamed.ModuleTextLayout;
import unnamed.ModuleTextPlainLayout;
import unnamed.ModuleViewLayout;
import unnamed.StyleInfo;
import unnamed.ThemeColors;
import unnamed.ThemePage;
import unnamed.AppUtils;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryAutoScroller;
import unnamed.ButtonClickListener;
import unnamed.PagerSelectionListener;
import unnamed.PagerAutoScroller;
import unnamed.ImageTextClickListener;

public class ModulePageLayout extends LinearLayout {
	private DisplayMetrics displayMetrics;
	private ImageLoader imageLoader;
	/**
	 * Null until renderModules copies the page's color scheme into it.
	 */
	private ThemeColors theme;
	private Context context;
	/**
	 * Decoded once in init and passed as the in-progress image to every image load below.
	 */
	private Bitmap loadingBitmap;
	/**
	 * Decoded from the same drawable as loadingBitmap and exposed only through
	 * getPlaceholderBitmap.
	 */
	private Bitmap placeholderBitmap;
	/**
	 * Screen width in pixels, read once in init; every image size and column width below is
	 * derived from it.
	 */
	private int width;

	// Accessors used by the module helper classes
	public static int getScreenWidth(ModulePageLayout layout) {
		return layout.width;
	}

	/**
	 * Lets helper classes reach the private background logic; returns the text color chosen for
	 * the background type.
	 */
	public static int applyBackgroundStyle(ModulePageLayout layout, View view,
			int bgtype) {
		return layout.applyBackgroundStyle(view, bgtype);
	}

	public static ThemeColors getTheme(ModulePageLayout layout) {
		return layout.theme;
	}

	public static Context getLayoutContext(ModulePageLayout layout) {
		return layout.context;
	}

	public static Bitmap getLoadingBitmap(ModulePageLayout layout) {
		return layout.loadingBitmap;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getPlaceholderBitmap(ModulePageLayout layout) {
		return layout.placeholderBitmap;
	}

	public ModulePageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ModulePageLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Shared by all three constructors, so every instance has its loader, width and bitmaps ready
	 * before renderModules runs.
	 */
	private void init(Context context) {
		this.context = context;
		imageLoader = new ImageLoader(context);
		displayMetrics = getResources().getDisplayMetrics();
		width = displayMetrics.widthPixels;
		loadingBitmap = DensityUtil.drawableToBitmap(getResources().getDrawable(
				R.drawable.loading));
		placeholderBitmap = DensityUtil.drawableToBitmap(getResources().getDrawable(
				R.drawable.loading));
	}

	/**
	 * 渲染模块
	 * 
	 * @param themePage
	 *            ThemePage
	 */
	public final boolean renderModules(ThemePage themePage) {
		// Becomes true only if no exception escapes the loop. A failure stops rendering at that
		// module, leaves the views already added in place, and returns false.
		boolean ret = false;
		try {
			ArrayList<ModuleEntry> items = themePage.items;
			// Stored before any module is built, because applyBackgroundStyle and the helper
			// classes read the theme.
			theme = themePage.colorSchema;
			for (int i = 0; i < items.size(); i++) {
				StyleInfo style = items.get(i).moduleStyle;
				int moduleId = items.get(i).moduleId;
				// fill in default style values
				switch (moduleId) {
				case 1:
					if (style.bgColorType == 0) {
						style.bgColorType = 6;
					}
					if (style.align == 0) {
						style.align = 1;
					}
					if (style.borderType == 0) {
						style.borderType = 2;
					}
					break;
				// These gallery-type ids share defaults; 9 gets them too, though its own case
				// below draws it differently.
				case 2:
				case 3:
				case 9:
				case 22:
					if (style.column == 0) {
						style.column = 1;
					}
					if (style.scaleType == 0) {
						style.scaleType = 5;
					}
					if (style.bgColorType == 0) {
						style.bgColorType = 4;
					}
					break;
				case 4:
					if (style.bgColorType == 0) {
						style.bgColorType = 4;
					}
					if (style.column == 0) {
						style.column = 4;
					}
					break;
				case 5:
					if (style.bgColorType == 0) {
						style.bgColorType = 4;
					}
					if (style.align == 0) {
						style.align = 1;
					}
					if (style.borderType == 0) {
						style.borderType = 2;
					}
					break;
				case 6:
					if (style.bgColorType == 0) {
						style.bgColorType = 3;
					}
					if (style.marginType == 0) {
						style.marginType = 2;
					}
					// Module 6 gets a default bottom border color only when iconSize is not 4.
					if (style.borderBottomColorType == 0
							&& style.iconSize != 4) {
						style.borderBottomColorType = 2;
					}
					break;
				case 10:
					if (style.bgColorType == 0) {
						style.bgColorType = 3;
					}
					if (style.fontColorType == 0) {
						style.fontColorType = 2;
					}
					if (style.marginType == 0) {
						style.marginType = 1;
					}
					if (style.borderBottomColorType == 0) {
						style.borderBottomColorType = 2;
					}
					if (style.iconSize == 0) {
						style.iconSize = 3;
					}
					break;
				case 11:
					if (style.bgColorType == 0) {
						style.bgColorType = 6;
					}
					if (style.align == 0) {
						style.align = 1;
					}
					if (style.borderType == 0) {
						style.borderType = 2;
					}
					break;
				case 12:
					if (style.bgColorType == 0) {
						style.bgColorType = 4;
					}
					if (style.align == 0) {
						style.align = 1;
					}
					if (style.borderType == 0) {
						style.borderType = 2;
					}
					break;
				case 16:
					if (style.bgColorType == 0) {
						style.bgColorType = 3;
					}
					if (style.fontColorType == 0) {
						style.fontColorType = 2;
					}
					if (style.marginType == 0) {
						style.marginType = 1;
					}
					break;
				// With both defaults in place, 3 columns and scaleType 1 select the jigsaw layout
				// moduleitem_jigsaw_3_1 below.
				case 17:
					if (style.column == 0) {
						style.column = 3;
					}
					if (style.scaleType == 0) {
						style.scaleType = 1;
					}
					if (style.borderType == 0) {
						style.borderType = 2;
					}
					break;
				// Ids 7, 8 and 18, and any unknown id, keep their style exactly as given.
				default:
					break;
				}
				// Stays null for module 8 when it has no items, which leaves its search text
				// empty.
				ContentCard card = null;
				switch (moduleId) {
				case 1:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						card = items.get(i).items.get(0);
						if (card != null) {
							ModuleImageCardLayout layout = new ModuleImageCardLayout(
									this, context);

							// Padding is in pixels. paddingType 0 gives 5 above and below, 1 gives
							// none, 2 gives 10 below only, and any other value keeps the view's
							// own padding.
							switch (style.paddingType) {
							case 0:
								layout.image.setPadding(0, 5, 0, 5);
								break;
							case 1:
								layout.image.setPadding(0, 0, 0, 0);
								break;
							case 2:
								layout.image.setPadding(0, 0, 0, 10);
								break;
							}
							layout.image.setFrame(style, theme, false);
							applyBackgroundStyle(layout, style.bgColorType);
							addView(layout);
							// After the defaults pass, align is never 0 for this module, so an
							// unset alignment centers the image.
							switch (style.align) {
							case 0:
								break;
							case 1:
								layout.setGravity(Gravity.CENTER);
								break;
							case 2:
								layout.setGravity(Gravity.LEFT);
								break;
							case 3:
								layout.setGravity(Gravity.RIGHT);
								break;
							}
							// With iconSize 4 the image is requested at full screen width.
							// Otherwise DensityUtil.scaleWidth derives the width from the screen
							// width and the card's w, and that same size goes into both the URL
							// and the load call.
							int size = width;
							if (style.iconSize != 4) {
								size = DensityUtil.scaleWidth(width, card.w,
										true);
							}
							String imgUrl = AppUtils.buildResizedImageUrl(
									context, card.img, size, 0);
							imageLoader.loadImage(context, imgUrl,
									layout.image, loadingBitmap, size, 0, null,
									0);
						}
					}
					break;
				case 2:
				case 3:
				case 22:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> photoList = items.get(i).items;
						if (photoList != null) {
							ModuleGalleryLayout layout = new ModuleGalleryLayout(
									this, context);
							ModuleGalleryAdapter adapter = new ModuleGalleryAdapter(
									this, context, photoList, 1, style);
							layout.gallery.setAdapter(adapter);
							// Left padding is item width minus screen width, which is negative
							// when items are narrower. For example, 240-wide items on a 480 screen
							// give -240.
							layout.setPadding(adapter.getItemWidth() - width,
									0, 0, 0);
							layout.gallery
									.setOnItemClickListener(new GalleryItemClickListener(
											this, photoList));
							addView(layout);

							// Auto-scrolling runs on its own thread only when the photo count
							// differs from the column count. For example, 3 photos with column 1
							// scroll, but 1 photo with column 1 does not.
							if (style.column != photoList.size()) {
								GalleryAutoScroller scroller = new GalleryAutoScroller(
										this, layout, photoList, style);
								Thread t = new Thread(scroller);
								t.start();
							}
						}
					}
					break;
				case 4:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							ModuleGridLayout layout = new ModuleGridLayout(
									this, context);
							// Called before the adapter is built, because the adapter takes the
							// returned font color.
							int fontColor = applyBackgroundStyle(layout,
									style.bgColorType);
							layout.grid.setNumColumns(style.column);
							ModuleItemAdapter adapter = new ModuleItemAdapter(
									this, context, cardList, style, fontColor,
									true);
							layout.grid.setAdapter(adapter);
							addView(layout);
						}
					}
					break;
				case 5:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						card = items.get(i).items.get(0);
						if (card != null) {
							ModuleTextBasicLayout layout = new ModuleTextBasicLayout(
									this, context);
							int fontColor = applyBackgroundStyle(layout,
									style.bgColorType);
							layout.textView.setFrame(style, 0, theme);
							layout.textView.setTextColor(fontColor);
							addView(layout);
							layout.textView.setText(card.title);
							switch (style.align) {
							case 0:
								break;
							case 1:
								layout.textView.setGravity(Gravity.CENTER);
								break;
							case 2:
								layout.textView.setGravity(Gravity.LEFT);
								break;
							case 3:
								layout.textView.setGravity(Gravity.RIGHT);
								break;
							}
						}
					}
					break;
				case 6:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							ModuleListLayout layout = new ModuleListLayout(
									this, context);
							layout.list.setDividerHeight(0);
							// Passes 0 as the font color, and no background style is applied to
							// this list.
							ModuleItemAdapter adapter = new ModuleItemAdapter(
									this, context, cardList, style, 0, false);
							layout.list.setAdapter(adapter);
							addView(layout);
						}
					}
					break;
				case 7:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							// Uses three columns, with each photo view width/3 wide and its image
							// requested 2 pixels narrower. A 720 screen gives 240-wide views
							// loading 238-wide images. Cards with an empty img are skipped.
							WaterWallLayout layout = new WaterWallLayout(context);
							layout.setColumn(3);
							layout.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT));
							for (int j = 0; j < cardList.size(); j++) {
								ContentCard card2 = cardList.get(j);
								if (!card2.img.equals("")) {
									ImageView photo = new ImageView(context);
									photo.setLayoutParams(new LayoutParams(
											width / 3, LayoutParams.WRAP_CONTENT));
									String imgUrl = AppUtils
											.buildResizedImageUrl(context,
													card2.img, width / 3 - 2, 0);
									imageLoader.loadImage(context, imgUrl,
											photo, loadingBitmap, width / 3 - 2,
											0, null, 0);
									photo.setOnClickListener(new ImageTextClickListener(
											this, card2));
									layout.addView(photo);
								}
							}
							addView(layout);
						}
					}
					break;
				case 8:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						card = items.get(i).items.get(0);
					}
					// The search layout is built even when the module has no items; its button
					// listener receives the layout and the style.
					ModuleSearchLayout layout = new ModuleSearchLayout(this,
							context);
					addView(layout);
					if (card != null) {
						layout.searchText.setText(card.title);
					}
					layout.searchButton
							.setOnClickListener(new ButtonClickListener(this,
									layout, style));
					break;
				case 9:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							ModuleGalleryPointLayout pointLayout = new ModuleGalleryPointLayout(
									this, context);
							// One indicator point per card.
							pointLayout.pointPage.setPageSize(cardList.size());
							pointLayout.pointPage.setPointPage(0xFFFFFF, 6, 6, 6,
									1);
							ModuleGalleryAdapter adapter = new ModuleGalleryAdapter(
									this, context, cardList, 2, style);
							pointLayout.gallery.setAdapter(adapter);
							pointLayout.setPadding(adapter.getItemWidth() - width,
									0, 0, 0);
							pointLayout.gallery
									.setOnItemSelectedListener(new PagerSelectionListener(
											this, pointLayout));
							pointLayout.gallery
									.setOnItemClickListener(new GalleryItemClickListener(
											this, cardList));
							addView(pointLayout);

							if (style.column != cardList.size()) {
								PagerAutoScroller scroller = new PagerAutoScroller(
										this, pointLayout, cardList);
								Thread t = new Thread(scroller);
								t.start();
							}
						}
					}
					break;
				case 10:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							ModuleListCompactLayout compactLayout = new ModuleListCompactLayout(
									this, context);
							compactLayout.list.setDividerHeight(0);
							ModuleListAdapter adapter = new ModuleListAdapter(
									this, context, cardList, style);
							compactLayout.list.setAdapter(adapter);
							addView(compactLayout);
						}
					}
					break;
				case 11:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						card = items.get(i).items.get(0);
						if (card != null) {
							ModuleImageLayout imageLayout = new ModuleImageLayout(
									this, context);
							// Unlike module 1, paddingType 2 has no case here, so it leaves the
							// image padding unchanged.
							switch (style.paddingType) {
							case 0:
								imageLayout.image.setPadding(0, 5, 0, 5);
								break;
							case 1:
								imageLayout.image.setPadding(0, 0, 0, 0);
								break;
							}
							imageLayout.image.setFrame(style, theme, false);
							applyBackgroundStyle(imageLayout, style.bgColorType);
							addView(imageLayout);
							switch (style.align) {
							case 0:
								break;
							case 1:
								imageLayout.setGravity(Gravity.CENTER);
								break;
							case 2:
								imageLayout.setGravity(Gravity.LEFT);
								break;
							case 3:
								imageLayout.setGravity(Gravity.RIGHT);
								break;
							}

							int size = width;
							if (style.iconSize != 4) {
								size = DensityUtil.scaleWidth(width, card.w,
										true);
							}
							String imgUrl = AppUtils.buildResizedImageUrl(
									context, card.img, size, 0);
							imageLoader.loadImage(context, imgUrl,
									imageLayout.image, loadingBitmap, size, 0, null,
									0);
							imageLayout.image
									.setOnClickListener(new ImageTextClickListener(
											this, card));
						}
					}
					break;
				case 12:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						card = items.get(i).items.get(0);
						if (card != null) {
							ModuleTextPlainLayout textPlainLayout = new ModuleTextPlainLayout(
									this, context);
							int fontColor = applyBackgroundStyle(
									textPlainLayout, style.bgColorType);
							textPlainLayout.textView.setFrame(style, 0, theme);
							addView(textPlainLayout);
							switch (style.align) {
							case 0:
								break;
							case 1:
								textPlainLayout.textView
										.setGravity(Gravity.CENTER);
								break;
							case 2:
								textPlainLayout.textView
										.setGravity(Gravity.LEFT);
								break;
							case 3:
								textPlainLayout.textView
										.setGravity(Gravity.RIGHT);
								break;
							}

							textPlainLayout.textView.setTextColor(fontColor);
							textPlainLayout.textView.setText(card.title);
							textPlainLayout.textView
									.setOnClickListener(new ImageTextClickListener(
											this, card));
						}
					}
					break;
				case 16:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cardList = items.get(i).items;
						if (cardList != null) {
							ModuleListView list = new ModuleListView(this,
									context);
							ModuleAdapter adapter = new ModuleAdapter(this,
									context, cardList, style);
							list.list.setAdapter(adapter);
							addView(list);
						}
					}
					break;
				case 17:// 拼图
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cards = items.get(i).items;
						try {
							// One image slot per column. The loop reads cards by the same index,
							// so having fewer cards than columns throws; this inner catch logs it,
							// skips this jigsaw, and lets later modules render.
							FrameImageView images[] = new FrameImageView[style.column];
							if (cards != null) {
								// The layout name joins column and scaleType; for example, column
								// 3 with scaleType 1 gives moduleitem_jigsaw_3_1.
								ModuleViewLayout jigsawLayout = new ModuleViewLayout(
										this, context, "moduleitem_jigsaw_"
												+ style.column + "_"
												+ style.scaleType);
								for (int j = 0; j < images.length; j++) {
									ContentCard card2 = cards.get(j);
									// Slots are found by id names jigsaw_image_0, jigsaw_image_1
									// and so on. A layout lacking one yields null, and the next
									// call throws into the inner catch.
									images[j] = (FrameImageView) jigsawLayout.contentView
											.findViewById(getResources()
													.getIdentifier("jigsaw_image_"
																	+ j, "id", context.getPackageName()));
									images[j].setFrame(style, theme, true);
									images[j].setScaleType(ImageView.ScaleType.FIT_XY);
									switch (style.paddingType) {
									case 2:
										images[j].setPadding(2, 2, 2, 2);
										break;
									case 3:
										images[j].setPadding(5, 5, 5, 5);
										break;
									}
									// A card with an empty img keeps the slot's frame and padding
									// but gets no image and no click listener.
									if (!card2.img.equals("")) {
										String imgUrl = AppUtils
												.buildResizedImageUrl(context,
														card2.img, width, 0);
										// Size 0 is passed to the loader here, while the URL
										// requests full screen width.
										imageLoader.loadImage(context, imgUrl,
												images[j], loadingBitmap, 0, 0,
												null, 0);
										images[j].setOnClickListener(new ImageTextClickListener(
												this, card2));
									}
								}
								addView(jigsawLayout);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 18:
					if (items.get(i).items != null
							&& items.get(i).items.size() > 0) {
						ArrayList<ContentCard> cards = items.get(i).items;
						if (cards != null) {
							// Holds one clickable text item per card, each built with the card's
							// isHot flag.
							FlowLayout flowLayout = new FlowLayout(context);
							flowLayout.setPadding(10, 5, 0, 5);
							flowLayout.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT));
							for (int j = 0; j < cards.size(); j++) {
								ContentCard card2 = cards.get(j);
								ModuleTextLayout text = new ModuleTextLayout(
										this, context, style, card2.isHot);
								text.textView.setText(card2.title);
								text.setOnClickListener(new ImageTextClickListener(
										this, card2));
								flowLayout.addView(text);
							}
							addView(flowLayout);
						}
					}
					break;
				}
			}
			// Reached only when every module was processed without an escaping exception.
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The default text color is theme.darkBg, and types 4, 6 and 9 switch it to theme.lightBg.
	 * Types 1 and 8, and any unknown value, leave the background untouched. Requires theme to be
	 * non-null.
	 */
	private int applyBackgroundStyle(View view, int bgtype) {
		int fontColor = theme.darkBg;
		switch (bgtype) {// 背景色
		case 1:
			break;
		case 2:
			view.setBackgroundColor(Color.WHITE);
			break;
		case 3:
			view.setBackgroundColor(theme.lightBg);
			break;
		case 4:
			view.setBackgroundColor(theme.darkBg);
			fontColor = theme.lightBg;
			break;
		case 5:
			// Types 5 to 7 use a top-to-bottom gradient between two colors.
			GradientDrawable bgDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							theme.lightBg, theme.lightBg2 });
			view.setBackgroundDrawable(bgDrawable);
			break;
		case 6:
			GradientDrawable bgDrawable2 = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							theme.darkBg, theme.darkBg2 });
			view.setBackgroundDrawable(bgDrawable2);
			fontColor = theme.lightBg;
			break;
		case 7:
			GradientDrawable bgDrawable3 = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							Color.WHITE, Color.GRAY });
			view.setBackgroundDrawable(bgDrawable3);
			break;
		case 8:
			break;
		case 9:
			fontColor = theme.lightBg;
			break;
		}
		return fontColor;
	}
}
