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
    final BaseMenuBar menuBar;
	
	private LayoutInflater inflater;
	
	private ArrayList items;
	
	String keyword;
	
	BaseActivity activity;
	
	public MenuBarItemAdapter(BaseMenuBar adapterMenuBar, BaseActivity activity, ArrayList datalist, String keyword)
	{
		menuBar = adapterMenuBar;
		
		this.activity = activity;
		
		items = datalist;
	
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionInfo action = (ActionInfo)items.get(position);
		if (action != null)
		{
			ItemViewHolder vh;
			
			if (view != null && view.getTag() != null && view.getTag() instanceof ItemViewHolder)
			{
				vh = (ItemViewHolder)view.getTag();
			}
			else
			{
				vh = new ItemViewHolder(this);
				view = inflater.inflate(R.layout.menubar_item, null);
				vh.icon = (ImageView)view.findViewById(R.id.icon);
				vh.name = (TextView)view.findViewById(R.id.name);
				view.setTag(vh);
			}

			switch(action.uiControl)
			{
			case 100:
				vh.icon.setBackgroundResource(R.drawable.button_icon_home);
				vh.name.setText(menuBar.getResources().getString(R.string.backhome));
				view.setOnClickListener(new HomeClickListener(this));
				break;
			case 102:
				vh.icon.setBackgroundResource(R.drawable.button_icon_refresh);
				vh.name.setText(menuBar.getResources().getString(R.string.refresh));
				view.setOnClickListener(new RefreshClickListener(this));
				break;
			case 101:
				vh.icon.setBackgroundResource(R.drawable.button_icon_option);
				vh.name.setText(menuBar.getResources().getString(R.string.option));
				view.setOnClickListener(new OptionClickListener2(this));
				break;
			case 105:
				vh.icon.setBackgroundResource(R.drawable.button_icon_save);
				vh.name.setText(menuBar.getResources().getString(R.string.downloadimage));
				view.setOnClickListener(new DownloadImageClickListener(this));
				break;
			default:
				int resid = 0;
				try
				{
					Context context = activity;
					int modtype = action.zid;
					int acttype = action.actionId;
					String actname = action.actionName;
					
					if (acttype == 401)
					{
						resid = R.drawable.button_icon_dz;
					}
					else if (modtype == 5 && acttype == 1 && actname.indexOf(context.getString(R.string.annex)) != -1)
					{
						resid = R.drawable.button_icon_attach;
					}
					else if (acttype == 500 && actname.indexOf(context.getString(R.string.share2wb)) != -1)
					{
						resid = R.drawable.button_icon_twitter;
					}
					else if (acttype == 500 && actname.indexOf(context.getString(R.string.share)) != -1)
					{
						resid = R.drawable.button_icon_fenxiang;
					}
					else if (acttype == 800)// 收藏
					{
						resid = R.drawable.button_icon_fav;
					}
					else if (acttype == 500 && actname.indexOf(context.getString(R.string.reply2all)) != -1)
					{
						resid = R.drawable.button_icon_replyall;
					}
					else if (acttype == 500 && actname.indexOf(context.getString(R.string.reply)) != -1)
					{
						resid = R.drawable.button_icon_reply;
					}
					else if (acttype == 500 && actname.indexOf(context.getString(R.string.forwarding))!= -1)
					{
						resid = R.drawable.button_icon_fw;
					}
					else if (actname.indexOf(context.getString(R.string.buy)) != -1 || actname.indexOf(context.getString(R.string.offered)) != -1)
					{
						resid = R.drawable.button_icon_buy;
					}		
					else if (actname.indexOf(context.getString(R.string.evaluate)) != -1)
					{
						resid = R.drawable.button_icon_pingjia;
					}
					else if (actname.indexOf(context.getString(R.string.wang)) != -1)
					{
						resid = R.drawable.button_icon_wangwang;
					}
					else if (actname.indexOf(context.getString(R.string.shop)) != -1)
					{
						resid = R.drawable.button_icon_view;
					}
					else if (acttype == 500)
					{
						resid = R.drawable.button_icon_write;
					}
				}
				catch(Exception ex)
				{}
				
				if (resid != 0)
				{
					vh.icon.setBackgroundResource(resid);
				}
				else if (!action.img.equals(""))
				{
					// 修改图片尺寸
					action.img = action.img.replace("32x32", "64x64");
					BaseMenuBar.getMenuHelper(menuBar).loadImage(activity, action.img, vh.icon, null, 0, 0, null, 0);
				}
				
				if (!action.actionName.equals(""))
				{
					vh.name.setText(action.actionName);
				}
				
		        view.setOnClickListener(new ItemClickListener4(this, action));			
			}
		}
		
		return view;	
	}

}
