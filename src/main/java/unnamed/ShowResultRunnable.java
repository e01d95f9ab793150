package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowResultRunnable
  implements Runnable
{
  private GridRequestRunnable outer;
  private StatusInfo result;
  private String text;

  ShowResultRunnable(GridRequestRunnable paramGridRequestRunnable, StatusInfo paramPersonDetailResult, String paramString)
  {
    this.outer = paramGridRequestRunnable;
    this.result = paramPersonDetailResult;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.outer.gridView.showStatusDialog(CListGridView.getActivity(this.outer.gridView), this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
