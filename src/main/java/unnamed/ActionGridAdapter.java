/*
 * Backs a grid of action buttons. Every position except the last shows an action from the list,
 * with an icon sized for the screen density, and launches that action on click. The last position
 * always shows a fixed options button that opens the option list. Item views are reused through a
 * GridItemHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

import java.util.ArrayList;

public final class ActionGridAdapter extends BaseAdapter
{
	/**
	 * 操作序列
	 */
	private ArrayList items;
	
	/**
	 * Layout Inflater
	 */
	private LayoutInflater inflater;
	
	/**
	 * Context
	 */
	Context context;
	
	/**
	 * Main Activity
	 */
	final main activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 * 2. Context
	 * 3. 操作序列
	 */
	public ActionGridAdapter(main activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		
		// Layout Inflater
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ActionInfo actionItem = (ActionInfo) items.get(position);
		GridItemHolder gridItemHolder = null;
		
		View view;
		// A convertView is reused only when its tag is a GridItemHolder, so the holder's icon and
		// title views are known to exist; otherwise a fresh item is inflated.
		if (convertView == null || 
				convertView.getTag() == null || 
				!(convertView.getTag() instanceof GridItemHolder)) {
			gridItemHolder = new GridItemHolder(this);
			view = inflater.inflate(R.layout.bottom_griditem_img, null);
			gridItemHolder.icon = (ImageView) view.findViewById(R.id.ItemImage);
			gridItemHolder.title = (TextView) view.findViewById(R.id.ItemText);
			view.setTag(gridItemHolder);
		} else {
			view = convertView;
			gridItemHolder = (GridItemHolder)convertView.getTag();
		}
		
		// The last position is kept for the options button, whatever the list holds there.
		if (position != this.items.size() - 1)
		{
			// 获取设备密度
			DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			
			// 获取密度自适应之后的图片下载URL
			String iconUrl = actionItem.img;
            // The "32x32" part of the icon URL is replaced with a size chosen by density, e.g.
            // density 1.5 gives 96x96, and any unlisted density falls back to 64x64. A URL without
            // "32x32" is left unchanged.
            if (density == 0.75)	// 低密度
            	iconUrl = iconUrl.replace("32x32", "48x48");
            else if (density == 1)	// 中密度
            	iconUrl = iconUrl.replace("32x32", "64x64");
            else if (density == 1.5)	// 高密度
            	iconUrl = iconUrl.replace("32x32", "96x96");
            else if (density == 2)	// 高密度
            	iconUrl = iconUrl.replace("32x32", "128x128");
            else
            	iconUrl = iconUrl.replace("32x32", "64x64");        		
			
            // 下载并显示图标
			activity.imageLoader.loadImage(this.context, 
					AppUtils.buildResizedImageUrl(this.context, iconUrl, 0, 0), 
					gridItemHolder.icon, null, 0, 0, null, 0);
			gridItemHolder.title.setText(actionItem.actionName);
			// A new listener is attached on every bind, so a reused view always launches the
			// action at its current position.
			view.setOnClickListener(new ActionItemClickListener(this, actionItem));
		}
		else
		{
			gridItemHolder.icon.setImageResource(R.drawable.button_icon_option);
			gridItemHolder.title.setText(activity.getResources().getString(R.string.option));
			view.setOnClickListener(new OptionClickListener(this));
		}
		
		return view;
	}
}
