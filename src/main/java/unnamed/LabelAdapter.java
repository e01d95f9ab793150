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

  public LabelAdapter(CListGridImgTxtView paramCListGridImgTxtView, ArrayList paramArrayList)
  {
    this.gridView = paramCListGridImgTxtView;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(paramCListGridImgTxtView).getSystemService("layout_inflater"));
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
    LabelViewHolder2 localLabelViewHolder2;
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localLabelViewHolder2 = (LabelViewHolder2)paramView.getTag();
    }
    else
    {
      localLabelViewHolder2 = new LabelViewHolder2(this);
      paramView = this.inflater.inflate(R.layout.labelitem, null);
      localLabelViewHolder2.text = ((TextView)paramView.findViewById(R.id.text));
      localLabelViewHolder2.arrow = ((ImageView)paramView.findViewById(R.id.arrow));
      paramView.setTag(localLabelViewHolder2);
    }
    if (CListGridImgTxtView.getSelectedIndex(this.gridView) == paramInt)
      localLabelViewHolder2.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
    else
      localLabelViewHolder2.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
    if (localActionInfo.category == 10)
      localLabelViewHolder2.arrow.setImageResource(R.drawable.arrow_label_up);
    else if (localActionInfo.category == 11)
      localLabelViewHolder2.arrow.setImageResource(R.drawable.arrow_label_down);
    else
      localLabelViewHolder2.arrow.setImageDrawable(null);
    localLabelViewHolder2.text.setText(localActionInfo.actionName);
    localLabelViewHolder2.text.setOnClickListener(new LabelClickListener2(this, localActionInfo));
    return paramView;
  }
}
