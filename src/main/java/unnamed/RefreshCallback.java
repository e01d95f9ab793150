package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class RefreshCallback implements ResumeCallback {

	private CListGridView gridView;

	public RefreshCallback(CListGridView paramCListGridView) {
		this.gridView = paramCListGridView;
	}

	@Override
	public final void resume() {
		CListGridView.refresh(this.gridView);
	}
}
