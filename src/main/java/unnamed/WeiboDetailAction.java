/*
 * Callback that, when executed, updates the hosting activity's header with the
 * WeiboDetailPageView's current page data.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class WeiboDetailAction
  implements VoidCallback
{
  private WeiboDetailPageView view;

  public WeiboDetailAction(WeiboDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void execute()
  {
    WeiboDetailPageView.getActivity(this.view).updateHeader(WeiboDetailPageView.getPageData(this.view));
  }
}
