/*
 * Maps a click in the zone grid to that zone's actions. If the zone has several actions, the first
 * is run with a popup of the whole zone. If it has one, that action runs directly. A zone with no
 * actions does nothing, and so does a click from the bottom bar.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.main;

public final class GroupItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Main Activity
	 */
	private main activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 */
	public GroupItemClickListener(main activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(
			AdapterView parent, View v, int position, long id) {
		if (parent == main.getBottomBar(this.activity)) return;
		
		// A position past the end of the zone list is ignored; e.g. 3 zones and position 3 do
		// nothing.
		if (main.getPageConfig(this.activity).items.size() > position)
		{
			// 如果组内有多项显示弹出菜单
			if (((ZoneInfo)main.getPageConfig(this.activity).items.get(position)).actionItems.size() > 1)
			{
				ContentHolder groupPopup = new ContentHolder(true, (ZoneInfo)main.getPageConfig(this.activity).items.get(position), null);
				ActionLauncher.executeAction(this.activity, (ActionInfo)((ZoneInfo)main.getPageConfig(this.activity).items.get(position)).actionItems.get(0), groupPopup);
			}
			// 如果组内只有一项，不显示弹出菜单，直接执行动作
			else if (((ZoneInfo)main.getPageConfig(this.activity).items.get(position)).actionItems.size() == 1)
			{
				ActionLauncher.executeAction(this.activity, (ActionInfo)((ZoneInfo)main.getPageConfig(this.activity).items.get(position)).actionItems.get(0), null);
			}
		}
	}
}
