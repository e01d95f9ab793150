package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridRefreshCallback implements VoidCallback {
	private CListGridImgTxtView view;

	public GridRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	/**
	 * Updates the activity header from the current paging result.
	 */
	@Override
	public final void execute() {
		CListGridImgTxtView.getActivity(this.view).updateHeader(
				CListGridImgTxtView.getPaging(this.view));
	}
}
