/*
 * Loads the next page of a detail view's list off the UI thread, fetching the forwards page or the
 * comments page depending on the view's refresh state. On failure it posts an options dialog for
 * the status and dismisses the loading dialog. On success it posts CommentAppendTask to add the
 * results.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
    /**
     * Package-visible so that the posted runnables can reach the page view.
     */
    final WeiboDetailPageView view;

    public WeiboDetailLoader(WeiboDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void run() {
        try {
            // Only states 1 and 2 fetch anything; any other state checks whatever list response
            // the view already holds.
            switch (WeiboDetailPageView.getRefreshState(view)) {
                case 1:
                    WeiboDetailPageView.setListResponse(view, AppUtils.getContentListSimple(WeiboDetailPageView.getActivity(view),
                            WeiboDetailPageView.getNextPageAction(view), WeiboDetailPageView.getForwardPage(view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setListResponse(view, AppUtils.getContentListSimple(WeiboDetailPageView.getActivity(view),
                            WeiboDetailPageView.getNextPageAction(view), WeiboDetailPageView.getCommentPage(view), false));
                    break;
            }

            if (!WeiboDetailPageView.getListResponse(view).statusInfo.success) {
                StatusInfo status = WeiboDetailPageView.getListResponse(view).statusInfo;
                // The dialog is shown through the UI handler because this runs on a background
                // thread.
                WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailUpdateRunnable(this, status));
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
            } else {
                WeiboDetailPageView.getUiHandler(view).post(new CommentAppendTask(this));
            }
        } catch (Exception e) {
            // Any exception, including a null response, prints its trace and dismisses the loading
            // dialog.
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(view).dismiss();
        }
    }
}
