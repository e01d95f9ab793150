/*
 * Supplies gallery cells for a module page from ContentCard items, each an image with an optional
 * title under it. The constructor fixes itemWidth and itemHeight once from the style's column
 * count and scale type. getView applies those sizes to newly inflated cells, picks the image URL
 * and passes it to the page's image loader at the cell size. Cells are recycled through a
 * ViewHolder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGalleryAdapter extends BaseAdapter{ 
    private ArrayList items;
    private LayoutInflater inflater;  
    private Context context;
	private StyleInfo config;
    private int itemWidth;//获得图片的宽
    private int itemHeight;//获得图片的高
    /**
     * Modes 0, 1 and 3 show the text unless the style hides it, and mode 2 always hides it; only
     * modes 0 and 1 fill in the title.
     */
    private int displayMode = 0;
    private ModulePageLayout pageLayout;

    public ModuleGalleryAdapter(ModulePageLayout parent, Context ctx, ArrayList items, int mode, StyleInfo conf) 
    { 
		super();
		this.pageLayout = parent;
		this.items = items;
		this.context = ctx;
		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		config = conf;
		
		// Splits the page's screen width across the columns, and a column count of zero or less
		// means one full-width cell. For example, 720 px with 3 columns gives 240.
		if (config.column > 0) {
			itemWidth = ModulePageLayout.getScreenWidth(parent)/(config.column);
		} else {
			itemWidth = ModulePageLayout.getScreenWidth(parent);
		}
		
		// Height is an integer ratio of width. For a width of 240, case 1 gives 240, case 2 gives
		// 180, case 4 gives 135 and cases 0 and 5 give 148 (240000/1618). Values outside 0–7 fall
		// back to 3/4.
		switch (config.scaleType) {
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = 3*itemWidth/4;
			break;
		case 3:
			itemHeight = itemWidth/2;
			break;
		case 4:
			itemHeight = 9*itemWidth/16;
			break;
		case 0:
		case 5:
			itemHeight = itemWidth*1000/1618;
			break;
		case 6:
			itemHeight = itemWidth/6;
			break;
		case 7:
			itemHeight = itemWidth/3;
			break;
		default:
			itemHeight = 3*itemWidth/4;
			break;
		}

		displayMode = mode;
    }
    
    @Override
    public int getCount() 
    { 
    	return items.size(); 
    }

    @Override
    public Object getItem(int position)
    {
    	return items.get(position); 
    }

    @Override
    public long getItemId(int position)
    {
    	return position; 
    }
    
    public int getItemWidth()
    {
        return itemWidth;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) 
    {
    	ContentCard card = (ContentCard)items.get(position);
    	View result;
    	ViewHolder viewHolder;
    	String url = "";
    	// Size and text visibility are set only when a cell is inflated; a recycled cell keeps
    	// them, which holds because this adapter's width, height and mode never change.
    	if (convertView == null) {
    		viewHolder = new ViewHolder(this, (byte) 0);
    		
    		// 使用LayoutInflater解析布局文件
    		result = inflater.inflate(R.layout.moduleitem_gallery, null);

    		//根据控件的ID来得到控件对象
    		viewHolder.image = (ImageView)result.findViewById(R.id.image);
    		viewHolder.image.getLayoutParams().width = itemWidth;
    		viewHolder.image.getLayoutParams().height = itemHeight;
        	viewHolder.text = (TextView)result.findViewById(R.id.text);
        	
        	// Modes outside 0–3 leave the text view as the layout inflated it.
        	switch (displayMode) {
            case 0:
            case 1:
            case 3:
                if(!config.hideTextType) {
					viewHolder.text.setVisibility(View.VISIBLE);
					viewHolder.text.getLayoutParams().width = itemWidth;
				}
				else
					viewHolder.text.setVisibility(View.GONE);
                break;   
            case 2:
            	viewHolder.text.setVisibility(View.GONE);
            	break;
    		}
    		
    		result.setTag(viewHolder);
    	} else {
    	    result = convertView;
    	    viewHolder = (ViewHolder) convertView.getTag();
    	}
    	
    	// A type 2 card with a timeline item and no image of its own takes the retweet's picture
    	// when a retweet exists, and otherwise the item's picture. A retweet with an empty picture
    	// leaves url empty even if the item has one.
    	if (card.cObject.cType == 2 && card.cObject.weiboTimelineItem != null && card.img.equals("")) {
			if (card.cObject.weiboTimelineItem.reTweet != null) {
				if (!card.cObject.weiboTimelineItem.reTweet.picture.equals("")) {
					url = card.cObject.weiboTimelineItem.reTweet.picture;
				}
			} 
			else if (!card.cObject.weiboTimelineItem.picture.equals("")) {
				url = card.cObject.weiboTimelineItem.picture;
			}
		} else {
			url = card.img;
		}
    	
		// Clearing the drawable when there is no URL stops a recycled cell from showing the
		// previous card's picture.
		if (!url.equals("")) {
			// 设置图片内容
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, url, itemWidth, itemHeight), viewHolder.image, ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0);
		} else {
			viewHolder.image.setImageDrawable(null);
		}
		
		// An empty title hides the text and any other title is rendered as HTML.
		if (displayMode <= 1 && !config.hideTextType) {
			if (!card.title.equals("")) {
				viewHolder.text.setVisibility(View.VISIBLE);
				viewHolder.text.setText(Html.fromHtml(card.title));
			} else {
				viewHolder.text.setVisibility(View.GONE);
			}
		}
		
    	return result;
    }
}
