package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridFinishCallback implements ResumeCallback {
	private CListGridImgTxtView view;

	public GridFinishCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	/**
	 * On resume, the grid view refreshes its content.
	 */
	@Override
	public final void resume() {
		CListGridImgTxtView.refresh(this.view);
	}
}
