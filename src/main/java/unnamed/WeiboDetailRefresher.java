/*
 * Resume callback that starts loading the WeiboDetailPageView again, passing the view's activity.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class WeiboDetailRefresher
  implements ResumeCallback
{
  private WeiboDetailPageView view;

  public WeiboDetailRefresher(WeiboDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void resume()
  {
    WeiboDetailPageView.startLoading(this.view, WeiboDetailPageView.getActivity(this.view));
  }
}
