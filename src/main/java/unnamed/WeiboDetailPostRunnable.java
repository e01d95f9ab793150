package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboDetailPostRunnable
    implements Runnable
{
    private WeiboDetailLoader2 detailLoader;
    private StatusInfo _status;

    WeiboDetailPostRunnable(WeiboDetailLoader2 paramWeiboDetailLoader,StatusInfo paramStatusInfo)
    {
        this.detailLoader = paramWeiboDetailLoader;
        this._status = paramStatusInfo;
    }

    @Override
    public final void run()
    {
        this.detailLoader.view.showOptionsDialog(WeiboDetailPageView.getActivity(this.detailLoader.view), this._status);
    }
}
