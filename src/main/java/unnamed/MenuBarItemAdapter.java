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
import com.pelvazo.app.client1471151.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarItemAdapter extends BaseAdapter
{
    /**
     * The click listeners read this to hide the bar and to find its reload listener.
     */
    final BaseMenuBar menuBar;
	
	private LayoutInflater inflater;
	
	/**
	 * Elements are cast to ActionInfo in getView; a null element yields convertView unchanged.
	 */
	private ArrayList items;
	
	/**
	 * Passed to DownloadImageTask when the download-image row is tapped.
	 */
	String keyword;
	
	BaseActivity activity;
	
	public MenuBarItemAdapter(BaseMenuBar adapterMenuBar, BaseActivity activity, ArrayList items, String keyword)
	{
		menuBar = adapterMenuBar;
		
		this.activity = activity;
		
		this.items = items;
	
		this.keyword = keyword;
		
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Row ids are the positions themselves, so they are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionInfo action = (ActionInfo)items.get(position);
		// For a null entry, convertView is returned as is, and it may itself be null.
		if (action != null)
		{
			ItemViewHolder holder;
			
			// A recycled row is reused only when its tag is an ItemViewHolder; otherwise a new row
			// is inflated and tagged.
			if (view != null && view.getTag() != null && view.getTag() instanceof ItemViewHolder)
			{
				holder = (ItemViewHolder)view.getTag();
			}
			else
			{
				holder = new ItemViewHolder(this);
				view = inflater.inflate(R.layout.menubar_item, null);
				holder.icon = (ImageView)view.findViewById(R.id.icon);
				holder.name = (TextView)view.findViewById(R.id.name);
				view.setTag(holder);
			}

			// uiControl 100, 102, 101 and 105 are fixed entries with bundled icons and labels; any
			// other value is treated as a generic action.
			switch(action.uiControl)
			{
			case 100:
				holder.icon.setBackgroundResource(R.drawable.button_icon_home);
				holder.name.setText(menuBar.getResources().getString(R.string.backhome));
				view.setOnClickListener(new HomeClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
				holder.name.setText(menuBar.getResources().getString(R.string.refresh));
				view.setOnClickListener(new RefreshClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.button_icon_option);
				holder.name.setText(menuBar.getResources().getString(R.string.option));
				view.setOnClickListener(new OptionClickListener2(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.button_icon_save);
				holder.name.setText(menuBar.getResources().getString(R.string.downloadimage));
				view.setOnClickListener(new DownloadImageClickListener(this));
				break;
			default:
				// Zero means no bundled icon matched, so the remote image path is taken below.
				int iconResId = 0;
				try
				{
					Context context = activity;
					int zoneId = action.zid;
					int actionId = action.actionId;
					String actionName = action.actionName;
					
					// The conditions are tested in order and the first match wins, e.g. an
					// actionId 500 name containing both the reply-to-all and reply strings gets
					// the reply-all icon.
					if (actionId == 401)
					{
						iconResId = R.drawable.button_icon_dz;
					}
					else if (zoneId == 5 && actionId == 1 && actionName.indexOf(context.getString(R.string.annex)) != -1)
					{
						iconResId = R.drawable.button_icon_attach;
					}
					else if (actionId == 500 && actionName.indexOf(context.getString(R.string.share2wb)) != -1)
					{
						iconResId = R.drawable.button_icon_twitter;
					}
					else if (actionId == 500 && actionName.indexOf(context.getString(R.string.share)) != -1)
					{
						iconResId = R.drawable.button_icon_fenxiang;
					}
					else if (actionId == 800)// 收藏
					{
						iconResId = R.drawable.button_icon_fav;
					}
					else if (actionId == 500 && actionName.indexOf(context.getString(R.string.reply2all)) != -1)
					{
						iconResId = R.drawable.button_icon_replyall;
					}
					else if (actionId == 500 && actionName.indexOf(context.getString(R.string.reply)) != -1)
					{
						iconResId = R.drawable.button_icon_reply;
					}
					else if (actionId == 500 && actionName.indexOf(context.getString(R.string.forwarding))!= -1)
					{
						iconResId = R.drawable.button_icon_fw;
					}
					else if (actionName.indexOf(context.getString(R.string.buy)) != -1 || actionName.indexOf(context.getString(R.string.offered)) != -1)
					{
						iconResId = R.drawable.button_icon_buy;
					}		
					else if (actionName.indexOf(context.getString(R.string.evaluate)) != -1)
					{
						iconResId = R.drawable.button_icon_pingjia;
					}
					else if (actionName.indexOf(context.getString(R.string.wang)) != -1)
					{
						iconResId = R.drawable.button_icon_wangwang;
					}
					else if (actionName.indexOf(context.getString(R.string.shop)) != -1)
					{
						iconResId = R.drawable.button_icon_view;
					}
					else if (actionId == 500)
					{
						iconResId = R.drawable.button_icon_write;
					}
				}
				catch(Exception ex)
				{}
				
				// An exception during the lookup happens before any assignment, so iconResId stays
				// 0 and the remote image is tried.
				if (iconResId != 0)
				{
					holder.icon.setBackgroundResource(iconResId);
				}
				else if (!action.img.equals(""))
				{
					// 修改图片尺寸
					action.img = action.img.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, action.img, holder.icon, null, 0, 0, null, 0);
				}
				
				// An empty name leaves whatever text the row view already had.
				if (!action.actionName.equals(""))
				{
					holder.name.setText(action.actionName);
				}
				
		        // A new listener is attached on every bind, so a recycled row runs the action now
		        // at this position.
		        view.setOnClickListener(new ItemClickListener4(this, action));			
			}
		}
		
		return view;	
	}

}
