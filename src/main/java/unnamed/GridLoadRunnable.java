package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridLoadRunnable implements Runnable {
	final CListGridImgTxtView view;

	public GridLoadRunnable(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {
			// The arguments are the activity, the category, an empty string, the current page, 0
			// and the view's requesting flag, which is cleared right after the call.
			CListGridImgTxtView.setPaging(this.view, AppUtils.getContentList(
					CListGridImgTxtView.getActivity(this.view),
					CListGridImgTxtView.getCategory(this.view), "",
					CListGridImgTxtView.getCurrentPage(this.view), 0,
					CListGridImgTxtView.isRequesting(this.view)));
			CListGridImgTxtView.clearRequesting(this.view, false);
			// A response that arrives but reports failure shows its status through GridUpdateTask
			// and skips the reload.
			if (!CListGridImgTxtView.getPaging(this.view).statusInfo.success) {
				CListGridImgTxtView
						.getHandler(this.view)
						.post(
								new GridUpdateTask(this, CListGridImgTxtView
										.getPaging(this.view).statusInfo,
										CListGridImgTxtView.getPaging(
												this.view).statusInfo.returnCode));
				return;

			}

			CListGridImgTxtView.reload(this.view);
		} catch (Exception e) {
			// On an exception the spinner is dismissed and loading is cleared before the dialog is
			// posted, so the scroll listener's loading check no longer blocks paging.
			CListGridImgTxtView.getProgressDialog(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			CListGridImgTxtView.getHandler(this.view).post(
					new GridLoadErrorDialog(this, e));
		}
	}
}
