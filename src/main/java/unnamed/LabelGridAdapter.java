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

  public LabelGridAdapter(CListGridView paramCListGridView, ArrayList paramArrayList)
  {
    this.gridView = paramCListGridView;
	  this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(paramCListGridView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionInfo localActionInfo = (ActionInfo)this.items.get(paramInt);
    if (localActionInfo == null)
      return paramView;
    LabelGridViewHolder localLabelGridViewHolder;
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localLabelGridViewHolder = (LabelGridViewHolder)paramView.getTag();
    }
    else
    {
      localLabelGridViewHolder = new LabelGridViewHolder(this);
      paramView = this.inflater.inflate(R.layout.labelitem, null);
      localLabelGridViewHolder.text = ((TextView)paramView.findViewById(R.id.text));
      localLabelGridViewHolder.arrow = ((ImageView)paramView.findViewById(R.id.arrow));
      paramView.setTag(localLabelGridViewHolder);
    }
    if (CListGridView.getSelectedIndex(this.gridView) == paramInt)
      localLabelGridViewHolder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
    else
      localLabelGridViewHolder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
    if (localActionInfo.category == 10)
      localLabelGridViewHolder.arrow.setImageResource(R.drawable.arrow_label_up);
    else if (localActionInfo.category == 11)
      localLabelGridViewHolder.arrow.setImageResource(R.drawable.arrow_label_down);
    else
      localLabelGridViewHolder.arrow.setImageDrawable(null);
    localLabelGridViewHolder.text.setText(localActionInfo.actionName);
    localLabelGridViewHolder.text.setOnClickListener(new LabelGridClickListener(this, localActionInfo));
    return paramView;
  }
}
