/*
 * Clicking a label sets it as the CListGridImgTxtView's category and then calls refresh, so the
 * category is already in place when the refresh runs.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

final class LabelClickListener2
  implements View.OnClickListener
{
  private LabelAdapter adapter;
  private ActionInfo label;

  LabelClickListener2(LabelAdapter adapter, ActionInfo label)
  {
    this.adapter = adapter;
    this.label = label;
  }

  @Override
  public final void onClick(View v)
  {
    CListGridImgTxtView.setCategory(this.adapter.gridView, this.label);
    CListGridImgTxtView.refresh(this.adapter.gridView);
  }
}
