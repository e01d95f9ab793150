/*
 * Background request for the grid's current category and page. It sets the loading flag, stores
 * the fetched paging result and clears the requesting flag. A failed status posts a
 * ShowResultRunnable to the handler, and success calls reload. An exception dismisses the progress
 * dialog, clears the loading flag and posts a LoadErrorDialog.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridRequestRunnable implements Runnable
{
  /**
   * Package visible so the posted dialog runnables can reach the grid.
   */
  final CListGridView gridView;

  public GridRequestRunnable(CListGridView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void run()
  {
    CListGridView.setLoading(this.gridView, true);
    try
    {
      CListGridView.setPaging(this.gridView, AppUtils.getContentList(CListGridView.getActivity(this.gridView), CListGridView.getCategory(this.gridView), "", CListGridView.getCurrentPage(this.gridView), 0, CListGridView.isRequesting(this.gridView)));
      CListGridView.clearRequesting(this.gridView, false);
      if (!CListGridView.getPaging(this.gridView).statusInfo.success)
      {
        StatusInfo statusInfo = CListGridView.getPaging(this.gridView).statusInfo;
        String returnCode = CListGridView.getPaging(this.gridView).statusInfo.returnCode;
        CListGridView.getHandler(this.gridView).post(new ShowResultRunnable(this, statusInfo, returnCode));
        return;
      }
      CListGridView.reload(this.gridView);
      return;
    }
    catch (Exception e)
    {
      CListGridView.getProgressDialog(this.gridView).dismiss();
      CListGridView.setLoading(this.gridView, false);
      CListGridView.getHandler(this.gridView).post(new LoadErrorDialog(this, e));
    }
  }
}
