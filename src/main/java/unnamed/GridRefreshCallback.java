package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridRefreshCallback implements ActionCallback {
	private CListGridImgTxtView view;

	public GridRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		CListGridImgTxtView.getActivity(this.view).onPageLoaded(
				CListGridImgTxtView.getPaging(this.view));
	}
}
