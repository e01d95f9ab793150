/*
 * Supplies list rows for a module page from ContentCard items. Each row has an optional square
 * thumbnail, an HTML title, an optional summary and an optional date, styled from StyleInfo and
 * the page theme. The constructor converts the style's icon size to pixels once. getView inflates
 * and colours a row only when no tagged view can be reused, then refreshes the card content,
 * striped background and listeners on every call.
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

public final class ModuleListAdapter extends BaseAdapter{ 
    private ArrayList items;  
    private LayoutInflater inflater;  
    Context context;
    StyleInfo config;
    private int iconSize; 
    final ModulePageLayout pageLayout;

    public ModuleListAdapter(ModulePageLayout parent, Context ctx, ArrayList items, StyleInfo conf) 
    { 
		super();
		pageLayout = parent;
		this.items = items;
		this.context = ctx;
		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		config = conf;
		// Icon size 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, each
		// converted to pixels for the current density.
		switch (conf.iconSize) {
		case 1:
			iconSize = DensityUtil.dipToPx(context, 32.0F);
			break;
		case 2:
			iconSize = DensityUtil.dipToPx(context, 64.0F);
			break;
		case 3:
			iconSize = DensityUtil.dipToPx(context, 96.0F);
			break;
		default:
			iconSize = DensityUtil.dipToPx(context, 96.0F);
		    	break;
		}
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

    @Override
    public View getView(int position,View convertView, ViewGroup parent) 
    {
    	ContentCard card = (ContentCard)items.get(position);
    	ItemHolder holder;
    	View view;
    	// A view without a tag is never reused, so only rows built below, which carry an
    	// ItemHolder, are recycled.
    	if (convertView != null && convertView.getTag() != null) {
    		view = convertView;
    		holder = (ItemHolder)view.getTag();
    	} else {
    		view = inflater.inflate(R.layout.listitem, null);
    		
    		holder = new ItemHolder(this, (byte) 0);
    		holder.title = (TextView)view.findViewById(R.id.title); // 标题文字
			holder.image = (ImageView)view.findViewById(R.id.listicon); // 缩略图
			holder.addDate = (TextView)view.findViewById(R.id.adddate); // 时间
			holder.summary = (TextView)view.findViewById(R.id.summary); // 简述
			
			// applyBackgroundStyle styles the row background and returns the font colour, which
			// all three text views share.
			int fontColor = ModulePageLayout.applyBackgroundStyle(pageLayout, view, config.bgColorType);
			
			holder.title.setTextColor(fontColor);
			holder.summary.setTextColor(fontColor);
			holder.addDate.setTextColor(fontColor);
			
			// A border type of 0 leaves the divider untouched, 1 uses the theme's light border and
			// any other value the dark one. This runs only at inflation, so a recycled row keeps
			// its divider.
			if (config.borderBottomColorType != 0) {
				holder.divider = view.findViewById(R.id.dividerview);
				holder.divider.setVisibility(View.VISIBLE);
				if (config.borderBottomColorType == 1) {
					holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBorder);
				} else {
					holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBorder);
				}
			}

			view.setTag(holder);
    	}
		// Striping must be redone on each call because a recycled row may move to a position of
		// the other parity. Even positions take the first colour, so with type 8, position 3 gets
		// lightBg2.
		if (config.bgColorType > 7) {
			if (config.bgColorType == 8) {
				if (position%2 == 0) {
					view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBg);
				} else {
					view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lightBg2);
				}
				
			} else if (config.bgColorType == 9) {
				if (position%2 == 0) {
					view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBg);
				} else {
					view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).darkBg2);
				}
			}
		}
		view.findViewById(R.id.loading).setVisibility(View.GONE);
		
		// The image URL is built for iconSize, so the loaded bitmap matches the square the view is
		// sized to.
		if (!card.img.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.getLayoutParams().width = this.iconSize;
			holder.image.getLayoutParams().height = this.iconSize;
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildImageUrl(context, card.img, iconSize), holder.image, ModulePageLayout.getLoadingBitmap(pageLayout), 0, 0, null, 0); 
		} else {
			holder.image.setVisibility(View.GONE);
		}
		
		holder.title.setVisibility(View.VISIBLE);
		holder.title.setText(Html.fromHtml(card.title));
		// A null or empty summary counts as none, and the title is then kept at least two lines
		// tall.
		if (card.summary != null && !card.summary.equals("")) {
			holder.title.setMinLines(1);
			holder.summary.setText(Html.fromHtml(card.summary));
			holder.summary.setVisibility(View.VISIBLE);
		} else {
			holder.title.setMinLines(2);
			holder.summary.setVisibility(View.GONE);
		}
		
		if (card.addDate != null && !card.addDate.equals("")) {
			holder.addDate.setText(Html.fromHtml(card.addDate));
			holder.addDate.setVisibility(View.VISIBLE);
		}  else {
			holder.addDate.setVisibility(View.GONE);
		}
		// New listeners are attached on every call so that a recycled row reports its current
		// position and card, not those from its first use.
		view.setClickable(true);
    	view.setOnTouchListener(new NavTouchListener(this, position));
    	view.setOnClickListener(new ModuleClickListener(this, card));
    	
    	return view;
    }
}
