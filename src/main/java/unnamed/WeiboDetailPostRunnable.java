/*
 * Runs on the UI handler after an unsuccessful load status. It asks the WeiboDetailPageView to
 * show its options dialog for that status, using the view's activity.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboDetailPostRunnable
    implements Runnable
{
    private WeiboDetailLoader2 detailLoader;
    private StatusInfo status;

    WeiboDetailPostRunnable(WeiboDetailLoader2 detailLoader,StatusInfo status)
    {
        this.detailLoader = detailLoader;
        this.status = status;
    }

    @Override
    public final void run()
    {
        this.detailLoader.view.showOptionsDialog(WeiboDetailPageView.getActivity(this.detailLoader.view), this.status);
    }
}
