/*
 * Callback whose execute pushes the grid view's current paging result into its activity's header
 * through updateHeader.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class DataReadyCallback implements VoidCallback {
	private CListGridView gridView;

	public DataReadyCallback(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void execute() {
		CListGridView.getActivity(this.gridView).updateHeader(
				CListGridView.getPaging(this.gridView));
	}
}
