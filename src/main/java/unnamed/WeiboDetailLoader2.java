/*
 * Loads detail data for a WeiboDetailPageView and routes the outcome, guarded by the view's
 * loading flag. It fetches through getContentPage using the action item's zid, actionId and
 * actionParam. A successful result goes to showContent, an unsuccessful status is posted for an
 * options dialog, and an exception is posted for an error dialog.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class WeiboDetailLoader2
  implements Runnable
{
  /**
   * Package-visible so the posted runnables can reach the view.
   */
  final WeiboDetailPageView view;

  public WeiboDetailLoader2(WeiboDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // A run while the flag is set does nothing.
    if (!WeiboDetailPageView.isLoading(this.view))
    {
      WeiboDetailPageView.setLoading(this.view, true);
      AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
      try {
        WeiboDetailPageView.setPageData(this.view, AppUtils.getContentPage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getActionItem(this.view).zid, WeiboDetailPageView.getActionItem(this.view).actionId, "", WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.view), true));
        AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
        // An unsuccessful status is posted to the UI handler, and the method returns early.
        if (!WeiboDetailPageView.getPageData(this.view).statusInfo.success)
        {
          StatusInfo status = WeiboDetailPageView.getPageData(this.view).statusInfo;
          WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailPostRunnable(this, status));
          return;
        }
        // The flag is cleared and the loading dialog dismissed only after cObject.weiboItem has
        // gone to showContent.
        WeiboDetailPageView.showContent(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPageData(this.view).cObject.weiboItem);

        WeiboDetailPageView.setLoading(this.view, false);

        WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
      }
      catch (Exception e)
      {
        // On an exception the flag is cleared and the dialog dismissed first, and then the error
        // dialog is posted with the exception.
        e.printStackTrace();
        WeiboDetailPageView.setLoading(this.view, false);
        WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
        WeiboDetailPageView.getUiHandler(this.view).post(new WeiboLoadErrorDialogRunnable(this, e));
      }
    }
  }
}
