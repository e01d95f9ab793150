/*
 * List adapter that shows ActionInfo entries as label rows for a CListView and reuses rows through
 * a LabelViewHolder3 tag. Each bind colours the label by whether its position is the list's
 * selected label and sets an arrow by category. It also attaches a LabelClickListener3 that makes
 * the tapped item the list's catalog info and refreshes the list.
 */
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
import com.pelvazo.app.client1471151.view.CListView;

import java.util.ArrayList;

public final class LabelAdapter2 extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;
	final CListView listView;
	public LabelAdapter2(CListView listView, BaseActivity owner, ArrayList itemList)
	{
		this.listView = listView;
		activity = owner;
		items = itemList;
		inflater = (LayoutInflater)owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount()
	{
		return items.size();
	}
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionInfo item = (ActionInfo)items.get(position);
		// A null item returns the recycled view unchanged, and that view may itself be null.
		if (item == null)
			return convertView;
		LabelViewHolder3 holder;
		View currentView;
		// A recycled view is reused only when it carries a holder tag; otherwise a new row is
		// inflated and tagged.
		if(convertView==null || convertView.getTag()==null)
		{
			holder = new LabelViewHolder3(this);
			currentView = inflater.inflate(R.layout.labelitem, null);		
			holder.label = (TextView)currentView.findViewById(R.id.text);
			holder.arrow = (ImageView)currentView.findViewById(R.id.arrow);
			currentView.setTag(holder);
		}else
		{
			holder = (LabelViewHolder3)convertView.getTag();
			currentView = convertView;
		}
		
		if(CListView.getSelectedLabel(this.listView)==position)
			holder.label.setTextColor(listView.getResources().getColor(R.color.CustomListColor3));
		else
			holder.label.setTextColor(listView.getResources().getColor(R.color.CustomListColor2));
		// Category 10 shows an up arrow and category 11 a down arrow. Any other category clears
		// the arrow, so a recycled row drops its old one.
		if(item.category==10)
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if(item.category==11)
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		else
			holder.arrow.setImageDrawable(null);
		holder.label.setText(item.actionName);
		holder.label.setOnClickListener(new LabelClickListener3(this, item));
		return currentView;
	}
}
