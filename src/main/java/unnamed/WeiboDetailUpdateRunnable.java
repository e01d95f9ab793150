/*
 * Runs on the UI handler after a failed load and shows the page view's options dialog for the
 * failing status, using the loader's view and that view's activity.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboDetailUpdateRunnable implements Runnable {
    private WeiboDetailLoader loader;
    private StatusInfo status;

    WeiboDetailUpdateRunnable(WeiboDetailLoader detailLoader, StatusInfo statusInfo) {
        loader = detailLoader;
        status = statusInfo;
    }

    @Override
    public final void run() {
        loader.view.showOptionsDialog(WeiboDetailPageView.getActivity(loader.view), status);
    }
}
