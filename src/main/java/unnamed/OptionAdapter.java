package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.OptionListActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

/**
 * “更多”选项列表适配器：第一项打开选项表单，中间一项打开本地设置，最后一项显示关于对话框
 */
public final class OptionAdapter extends BaseAdapter
{
	final OptionListActivity activity;
	final ArrayList items;

	public OptionAdapter(OptionListActivity activity, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ItemViewHolder3 holder;
		if (view == null) {
			// Inflated without a parent, so the root's layout params are dropped.
			view = LayoutInflater.from(activity).inflate(R.layout.option_item, null);
			holder = new ItemViewHolder3(this);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.text = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		} else {
			// Recycled rows reuse their holder; text, background, icon and listeners are all reset
			// below for the new position.
			holder = (ItemViewHolder3) view.getTag();
		}
		holder.text.setText((String) items.get(position));

		// Backgrounds join into one rounded block: a single item is rounded all round, otherwise
		// top, middle and bottom pieces.
		if (position == 0) {
			view.setBackgroundResource(items.size() == 1 ? R.drawable.roundlistview_item_round_up : R.drawable.roundlistview_item_top_up);
		} else if (position == items.size() - 1) {
			view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
		} else {
			view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		}
		// A new touch listener per call carries this row's position.
		view.setOnTouchListener(new RoundItemTouchListener(this, position));

		// Roles depend only on position: first opens the option form, last the about dialog, any
		// in between local settings. One item gives only the form, two give no settings row.
		if (position == 0) {
			holder.icon.setImageResource(R.drawable.button_icon_option);
			view.setOnClickListener(new OptionItemClickListener(this));
		} else if (position < items.size() - 1) {
			holder.icon.setImageResource(R.drawable.button_icon_setting);
			view.setOnClickListener(new LocalSettingsClickListener(this));
		} else {
			holder.icon.setImageResource(R.drawable.infoicon);
			view.setOnClickListener(new AboutDialogClickListener(this));
		}
		return view;
	}
}
