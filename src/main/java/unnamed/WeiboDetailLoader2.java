package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class WeiboDetailLoader2
  implements Runnable
{
  final WeiboDetailPageView view;

  public WeiboDetailLoader2(WeiboDetailPageView paramWeiboDetailPageView)
  {
    this.view = paramWeiboDetailPageView;
  }

  @Override
  public final void run()
  {
    if (!WeiboDetailPageView.isLoading(this.view))
    {
      WeiboDetailPageView.setLoading(this.view, true);
      AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
      try {
        WeiboDetailPageView.setPageData(this.view, AppUtils.loadPage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPageAction(this.view).zid, WeiboDetailPageView.getPageAction(this.view).actionId, "", WeiboDetailPageView.getPageAction(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getPageAction(this.view), true));
        AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
        if (!WeiboDetailPageView.getPageData(this.view).userProfile.success)
        {
          StatusInfo _status = WeiboDetailPageView.getPageData(this.view).userProfile;
          WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailPostRunnable(this, _status));
          return;
        }
        WeiboDetailPageView.showContent(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPageData(this.view).header.weiboInfo);

        WeiboDetailPageView.setLoading(this.view, false);

        WeiboDetailPageView.getProgressDialog(this.view).dismiss();
      }
      catch (Exception _e)
      {
        _e.printStackTrace();
        WeiboDetailPageView.setLoading(this.view, false);
        WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        WeiboDetailPageView.getUiHandler(this.view).post(new WeiboLoadErrorDialogRunnable(this, _e));
      }
    }
  }
}
