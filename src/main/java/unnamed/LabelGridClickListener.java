/*
 * Clicking a label makes it the CListGridView's category and then refreshes the grid in that
 * order.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridView;

final class LabelGridClickListener
  implements View.OnClickListener
{
  private ActionInfo label;
  private LabelGridAdapter adapter;

  LabelGridClickListener(LabelGridAdapter adapter, ActionInfo label)
  {
	  this.adapter=adapter;
    this.label = label;
  }

  @Override
  public final void onClick(View v)
  {
    CListGridView.setCategory(adapter.gridView, this.label);
    CListGridView.refresh(adapter.gridView);
  }
}
