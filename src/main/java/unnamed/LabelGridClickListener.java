package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridView;

final class LabelGridClickListener
  implements View.OnClickListener
{
  private ActionInfo label;
  private LabelGridAdapter adapter;

  LabelGridClickListener(LabelGridAdapter paramLabelGridAdapter, ActionInfo paramActionInfo)
  {
	  this.adapter=paramLabelGridAdapter;
    this.label = paramActionInfo;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListGridView.setCategory(adapter.gridView, this.label);
    CListGridView.refresh(adapter.gridView);
  }
}
