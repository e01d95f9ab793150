/*
 * Adapter for the label strip of a CListGridImgTxtView, turning each ActionInfo into an inflated
 * labelitem row with text and an arrow. The row at the view's selected index gets CustomListColor3
 * text and the others get CustomListColor2. Category 10 shows an up arrow, 11 a down arrow, and
 * any other value shows none. Clicking a label's text makes it the view's category and refreshes
 * the view through LabelClickListener2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter
{
  final CListGridImgTxtView gridView;
  private LayoutInflater inflater;
  private ArrayList items;

  public LabelAdapter(CListGridImgTxtView gridView, ArrayList items)
  {
    this.gridView = gridView;
    this.items = items;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(gridView).getSystemService("layout_inflater"));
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
    // A null entry returns the recycled view unchanged, which may itself be null.
    if (item == null)
      return convertView;
    LabelViewHolder2 holder;
    // A view is reused only when it carries a holder tag. Otherwise a new row is inflated and its
    // holder is stored in the tag, which saves later findViewById calls.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (LabelViewHolder2)convertView.getTag();
    }
    else
    {
      holder = new LabelViewHolder2(this);
      convertView = this.inflater.inflate(R.layout.labelitem, null);
      holder.text = ((TextView)convertView.findViewById(R.id.text));
      holder.arrow = ((ImageView)convertView.findViewById(R.id.arrow));
      convertView.setTag(holder);
    }
    if (CListGridImgTxtView.getSelectedIndex(this.gridView) == position)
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
    holder.text.setOnClickListener(new LabelClickListener2(this, item));
    return convertView;
  }
}
