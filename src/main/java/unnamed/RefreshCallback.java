/*
 * Resume hook that refreshes the grid view each time resume is called.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class RefreshCallback implements ResumeCallback {

	private CListGridView gridView;

	public RefreshCallback(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void resume() {
		CListGridView.refresh(this.gridView);
	}
}
