/*
 * Binds a list of ContentCard entries to the rows of a grid or a list on a ModulePageLayout page.
 * getView inflates a row only when it has no cached tag, keeps its image, text and divider views
 * in a ModuleItemHolder stored as the tag, and on every call reapplies row striping, image size
 * and source, and the title. Style comes from the StyleInfo passed in, while theme colors, screen
 * width, the image loader and the loading bitmap are read through ModulePageLayout static
 * accessors. Each bind attaches a new ModuleItemTouchListener and ModuleItemClickListener, which
 * read this adapter's context, config, pageLayout and gridMode fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {

    /**
     * Source of theme colors, screen width, the image loader and the loading bitmap on every bind;
     * ModuleItemTouchListener reads it too.
     */
    final ModulePageLayout pageLayout;

    /**
     * 上下文对象
     */
    Context context;

    /**
     * 节点内容列表
     */
    private ArrayList items;

    /**
     * 样式
     */
    StyleInfo config;

    /**
     * 图片显示大小
     */
    private int displayMode;

    /**
     * 正常文字颜色
     */
    private int textColor;

    /**
     * 是否隐藏文字
     */
    private boolean hideTitles;

    /**
     * 是否是九宫格模式
     */
    boolean gridMode;

    /**
     * Obtained once from the context in the constructor and used for every inflation.
     */
    private LayoutInflater mInflater;

    /**
     * @param pageLayout
     * @param context
     * @param items
     * @param config
     * @param textColor
     * @param gridMode
     */
    public ModuleItemAdapter(ModulePageLayout pageLayout, Context context,
            ArrayList items, StyleInfo config, int textColor, boolean gridMode) {
        super();
        this.pageLayout = pageLayout;
        this.context = context;
        this.items = items;
        this.config = config;
        // iconSize selects image sizing in getView: 1 to 3 are 32, 48 and 64 dp squares, 4 is full
        // screen width, 0 is natural width (or the 64x64 variant for placeholder URLs).
        this.displayMode = this.config.iconSize;
        // Initial title color; in list mode each newly inflated row replaces it with the value
        // returned by applyBackgroundStyle, and because this is a field the new value carries over
        // to later rows.
        this.textColor = textColor;
        this.hideTitles = this.config.hideTextType;
        this.gridMode = gridMode;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 最终生成的view
        View itemView = convertView;
        // 当前节点内容
        ContentCard item = (ContentCard) items.get(position);
        // A null entry returns convertView unchanged without binding anything.
        if (item == null) {
            return itemView;
        }
        ModuleItemHolder holder = null;
        // 生成view并缓存view到holder
        if (itemView == null || itemView.getTag() == null) {
            // A view without a tag was not built here, so a new row is inflated instead of casting
            // the tag.
            holder = new ModuleItemHolder(this);
            // 如果是格子模式
            if (gridMode) {
                // Grid cells use their own layout and never get a background style or a divider.
                itemView = mInflater.inflate(R.layout.moduleitem_grid, null);
                holder.image = (ImageView) itemView.findViewById(R.id.modulegrid_image);
                holder.text = (TextView) itemView.findViewById(R.id.modulegrid_text);
            } else {
                // 根据大图样式来决定选择哪个布局文件
                if (config.iconSize == 4) {
                    // Full-width images (iconSize 4) use the layout without margins.
                    itemView = mInflater
                            .inflate(R.layout.moduleitem_list_nomargin, null);
                } else {
                    itemView = mInflater.inflate(R.layout.moduleitem_list, null);
                }
                holder.image = (ImageView) itemView.findViewById(R.id.modulelist_image);
                holder.text = (TextView) itemView.findViewById(R.id.modulelist_text);

                // Applies the background for bgColorType to the new row and takes the returned
                // value as the title color.
                textColor = ModulePageLayout.applyBackgroundStyle(pageLayout, itemView, config.bgColorType);
                // A nonzero borderBottomColorType shows the divider: 1 uses the theme's light
                // border, any other value the dark one. With 0, holder.divider stays null.
                if (config.borderBottomColorType != 0) {
                    holder.divider = (View) itemView.findViewById(R.id.modulelist_view);
                    holder.divider.setVisibility(View.VISIBLE);
                    if (config.borderBottomColorType == 1) {
                        holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBorder);
                    } else {
                        holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBorder);
                    }
                }
            }
            // 根据参数设置文字显示状态
            if (hideTitles) {
                // Set here for new rows; the title step further down sets visibility again on
                // every bind.
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
            }
            // 缓存view到holder
            itemView.setTag(holder);
        } else {
            // A recycled row reuses its cached views, and only the per-position state below is
            // rebound.
            holder = (ModuleItemHolder) itemView.getTag();
        }
        // Striping runs on every bind because a recycled row may still carry another position's
        // color: type 8 alternates theme lightBg and lightBg2, type 9 darkBg and darkBg2, with
        // even positions taking the first color. Types above 9 leave the background alone.
        if (!gridMode && config.bgColorType > 7) {
            if (config.bgColorType == 8) {
                if (position % 2 == 0) {
                    itemView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBg);
                } else {
                    itemView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBg2);
                }
            } else if (config.bgColorType == 9) {
                if (position % 2 == 0) {
                    itemView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBg);
                } else {
                    itemView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBg2);
                }
            }
        }

        // 显示图片
        if (!item.img.equals("")) {
            // 图片地址含尺寸占位符时，按显示大小替换
            if (item.img.indexOf("{0}") != -1) {
                // Placeholder URLs get a size token substituted directly instead of going through
                // buildResizedImageUrl.
                String src = item.img;
                int mode = displayMode;
                // Mode 0 has no fixed size, so here it falls back to the 64x64 variant.
                if (mode == 0) {
                    mode = 3;
                }
                switch (mode) {
                    case 1:
                        src = src.replace("{0}", "32x32");
                        holder.image.getLayoutParams().width = DensityUtil.dipToPx(
                                context, 32.0F);
                        holder.image.getLayoutParams().height = DensityUtil.dipToPx(
                                context, 32.0F);
                        break;
                    case 2:
                        src = src.replace("{0}", "48x48");
                        holder.image.getLayoutParams().width = DensityUtil.dipToPx(
                                context, 48.0F);
                        holder.image.getLayoutParams().height = DensityUtil.dipToPx(
                                context, 48.0F);
                        break;
                    case 3:
                        src = src.replace("{0}", "64x64");
                        holder.image.getLayoutParams().width = DensityUtil.dipToPx(
                                context, 64.0F);
                        holder.image.getLayoutParams().height = DensityUtil.dipToPx(
                                context, 64.0F);
                        break;
                    // Mode 4 still requests the 64x64 variant but stretches the view to a square
                    // as wide as the screen.
                    case 4:
                        src = src.replace("{0}", "64x64");
                        holder.image.getLayoutParams().width = ModulePageLayout.getScreenWidth(pageLayout);
                        holder.image.getLayoutParams().height = ModulePageLayout.getScreenWidth(pageLayout);
                        break;
                    default:
                        break;
                }
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, src, holder.image,
                        ModulePageLayout.getLoadingBitmap(pageLayout),
                        0, 0, null, 2);
            } else {
                // Without a placeholder, the image URL is built by AppUtils.buildResizedImageUrl
                // with the pixel size that displayMode selects.
                switch (displayMode) {
                    case 0:
                        // In grid mode with mode 0, every cell takes the tallest scaled height
                        // among all items, so cells line up in rows.
                        if (gridMode) {
                            // Any exception here, such as a zero width or column count, is dropped
                            // and leaves the layout params as they were.
                            try {
                                // 格子模式下，得到要设置的图片宽
                                int cellWidth = ModulePageLayout.getScreenWidth(pageLayout)
                                        / config.column;
                                // Each item's height is scaled to the cell width keeping its
                                // aspect ratio: with screen width 720 and 3 columns cellWidth is
                                // 240, and items of 100x50 and 100x80 scale to 120 and 192, so
                                // cellHeight becomes 192.
                                int cellHeight = ((ContentCard) items.get(0)).h * cellWidth
                                        / ((ContentCard) items.get(0)).w;
                                // 取所有节点中最大的高度
                                for (int i = 0; i < items.size(); i++) {
                                    if (cellHeight <= ((ContentCard) items.get(i)).h * cellWidth
                                            / ((ContentCard) items.get(i)).w) {
                                        cellHeight = ((ContentCard) items.get(i)).h * cellWidth
                                                / ((ContentCard) items.get(i)).w;
                                    }
                                }

                                holder.image.getLayoutParams().width = cellWidth;
                                holder.image.getLayoutParams().height = cellHeight;
                                // An item that scales shorter than the shared cell height is
                                // aligned to the top-left of the cell.
                                if (cellWidth * item.h / item.w < cellHeight) {
                                    holder.image.setScaleType(ImageView.ScaleType.FIT_START);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // This load also runs in list mode; the request carries the computed width
                        // and a height of 0.
                        int width = DensityUtil.scaleWidth(ModulePageLayout.getScreenWidth(pageLayout), item.w, true);
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(
                                context,
                                AppUtils.buildResizedImageUrl(context,
                                        item.img, width, 0),
                                holder.image,
                                ModulePageLayout.getLoadingBitmap(pageLayout), width,
                                0, null, 0);

                        break;
                    case 1:
                        // Cases 1 to 3 size the view to a fixed 32, 48 or 64 dp square and request
                        // an image of that same pixel size.
                        int size = DensityUtil.dipToPx(context, 32.0F);
                        holder.image.getLayoutParams().width = size;
                        holder.image.getLayoutParams().height = size;
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(
                                context,
                                AppUtils.buildResizedImageUrl(context,
                                        item.img, size, size),
                                holder.image,
                                ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0);
                        break;
                    case 2:
                        size = DensityUtil.dipToPx(context, 48.0F);
                        holder.image.getLayoutParams().width = size;
                        holder.image.getLayoutParams().height = size;
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(
                                context,
                                AppUtils.buildResizedImageUrl(context,
                                        item.img, size, size),
                                holder.image,
                                ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0);
                        break;
                    case 3:
                        size = DensityUtil.dipToPx(context, 64.0F);
                        holder.image.getLayoutParams().width = size;
                        holder.image.getLayoutParams().height = size;
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(
                                context,
                                AppUtils.buildResizedImageUrl(context,
                                        item.img, size, size),
                                holder.image,
                                ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0);
                        break;
                    case 4:
                        // 如果是格子模式，则不显示大图
                        if (!gridMode) {
                            // The full-width image keeps the item's aspect ratio: a 600x400 item
                            // on a 1080 px screen gets height 720. With w of 0 or less the height
                            // wraps content and 0 is sent as the requested height.
                            int imgWidth = ModulePageLayout.getScreenWidth(pageLayout);
                            int imgHeight = item.w > 0 ? item.h * imgWidth / item.w : 0;
                            holder.image.getLayoutParams().width = imgWidth;
                            holder.image.getLayoutParams().height = item.w > 0 ? imgHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
                            // FIT_XY stretches the bitmap to fill exactly the computed box.
                            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                            ModulePageLayout.getImageLoader(pageLayout).loadImage(
                                    context,
                                    AppUtils.buildResizedImageUrl(context,
                                            item.img, imgWidth, imgHeight),
                                    holder.image,
                                    ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // 显示文字
        if (!item.title.equals("") && !hideTitles) {
            // Visibility is reset on every bind, since a recycled row may have been hidden for an
            // earlier item without a title.
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(item.title);
            holder.text.setTextColor(textColor);
        } else {
            holder.text.setVisibility(View.GONE);
        }

        // 添加触摸效果
        itemView.setOnTouchListener(new ModuleItemTouchListener(this,
                position));
        // 添加点击动作
        itemView.setOnClickListener(new ModuleItemClickListener(this, item));

        // The listeners set above are rebuilt on each bind so they hold this row's position and
        // item, not those of the row the view showed before.
        return itemView;
    }
}
