/*
 * Background job that fetches one page of catalog content, 50 entries per request, for a CListView
 * and hands the outcome to the UI thread through its handler. A failed status posts
 * LoadResultUpdater, a thrown exception posts ErrorDialogTask2, and success goes through
 * CListView.refreshPaging.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListView;

public final class DataLoader implements Runnable {
  final CListView listView;
  public DataLoader(CListView listView) {
    this.listView = listView;
  }

  public final void run() {
    CListView.setLoading(this.listView, true);
    try {
      CListView.clearRequesting(this.listView, false);
      CListView.setPageParams(this.listView, AppUtils.getContentList(CListView.getActivity(this.listView), CListView.getCatalogInfo(this.listView), "", CListView.getPageNumber(this.listView), 50, CListView.isRequesting(this.listView)));
      if (!CListView.getPageParams(this.listView).statusInfo.success) {
        StatusInfo status = CListView.getPageParams(this.listView).statusInfo;
        String message = CListView.getPageParams(this.listView).statusInfo.returnCode;
        CListView.getUiHandler(this.listView).post(new LoadResultUpdater(this, status, message));
      }
      else {
        CListView.refreshPaging(this.listView);
      }
    }
    catch (Exception e) {
      // Only the exception path clears the loading flag in this method.
      CListView.setLoading(this.listView, false);
      CListView.getUiHandler(this.listView).post(new ErrorDialogTask2(this, e));
    }
  }
}
