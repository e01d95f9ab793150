package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboDetailUpdateRunnable implements Runnable {
    private WeiboDetailLoader loader;
    private StatusInfo result;

    WeiboDetailUpdateRunnable(WeiboDetailLoader nestedClassInstance, StatusInfo statusInfo) {
        loader = nestedClassInstance;
        result = statusInfo;
    }

    @Override
    public final void run() {
        loader.view.showOptionsDialog(WeiboDetailPageView.getActivity(loader.view), result);
    }
}
