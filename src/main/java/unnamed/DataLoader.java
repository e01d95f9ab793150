package unnamed;

import com.pelvazo.app.client1471151.view.CListView;

public final class DataLoader implements Runnable {
  final CListView listView;
  public DataLoader(CListView paramCListView) {
    this.listView = paramCListView;
  }

  public final void run() {
    CListView.setLoading(this.listView, true);
    try {
      CListView.endRequesting(this.listView, false);
      CListView.setPageParams(this.listView, AppUtils.getContentList(CListView.getActivity(this.listView), CListView.getCatalogInfo(this.listView), "", CListView.getPageNumber(this.listView), 50, CListView.isRequesting(this.listView)));
      if (!CListView.getPageParams(this.listView).status.success) {
        StatusInfo localStatusInfo = CListView.getPageParams(this.listView).status;
        String str = CListView.getPageParams(this.listView).status.returnCode;
        CListView.getUiHandler(this.listView).post(new LoadResultUpdater(this, localStatusInfo, str));
      }
      else {
        CListView.triggerUpdatePaging(this.listView);
      }
    }
    catch (Exception localException) {
      CListView.setLoading(this.listView, false);
      CListView.getUiHandler(this.listView).post(new ErrorDialogTask2(this, localException));
    }
  }
}
