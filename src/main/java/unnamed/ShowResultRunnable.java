/*
 * Runnable posted after a request returns a failed status. It shows the status dialog for that
 * result on the grid's activity.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowResultRunnable
  implements Runnable
{
  /**
   * The request runnable is kept to reach its grid view.
   */
  private GridRequestRunnable outer;
  private StatusInfo result;
  private String text;

  ShowResultRunnable(GridRequestRunnable requestRunnable, StatusInfo status, String text)
  {
    this.outer = requestRunnable;
    this.result = status;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.outer.gridView.showStatusDialog(CListGridView.getActivity(this.outer.gridView), this.result);
    ArrayList items = new ArrayList();
    HashMap item = new HashMap();
    item.put("text", this.text);
    items.add(item);
  }
}
