/*
 * Adapter for the label strip of a CListGridView: each ActionInfo becomes a labelitem row. The
 * text colour marks the grid's selected index, and the arrow follows the category, with 10 meaning
 * up, 11 meaning down and any other value meaning none. A click on the text hands the label to
 * LabelGridClickListener, which switches the grid's category and refreshes it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class LabelGridAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;
  final CListGridView gridView;

  public LabelGridAdapter(CListGridView gridView, ArrayList items)
  {
    this.gridView = gridView;
	  this.items = items;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(gridView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionInfo item = (ActionInfo)this.items.get(position);
    // A null entry returns whatever view was offered for recycling, possibly null.
    if (item == null)
      return convertView;
    LabelGridViewHolder holder;
    // Recycling depends on the holder tag: an untagged or missing view means inflating labelitem
    // again and caching its text and arrow views in a new holder.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (LabelGridViewHolder)convertView.getTag();
    }
    else
    {
      holder = new LabelGridViewHolder(this);
      convertView = this.inflater.inflate(R.layout.labelitem, null);
      holder.text = ((TextView)convertView.findViewById(R.id.text));
      holder.arrow = ((ImageView)convertView.findViewById(R.id.arrow));
      convertView.setTag(holder);
    }
    if (CListGridView.getSelectedIndex(this.gridView) == position)
      holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
    else
      holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
    if (item.category == 10)
      holder.arrow.setImageResource(R.drawable.arrow_label_up);
    else if (item.category == 11)
      holder.arrow.setImageResource(R.drawable.arrow_label_down);
    else
      holder.arrow.setImageDrawable(null);
    holder.text.setText(item.actionName);
    holder.text.setOnClickListener(new LabelGridClickListener(this, item));
    return convertView;
  }
}
