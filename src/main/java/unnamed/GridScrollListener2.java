package unnamed;

import android.widget.AbsListView;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridScrollListener2 implements AbsListView.OnScrollListener {
	private CListGridView gridView;

	public GridScrollListener2(CListGridView paramCListGridView) {
		this.gridView = paramCListGridView;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
		// reached the bottom at a new position: load the next page
		if ((paramInt2 < paramInt3)
				&& (paramInt1 + paramInt2 == paramInt3)
				&& (paramInt1 != CListGridView
						.getSelectedIndex(this.gridView))) {
			CListGridView.setSelectedIndex(this.gridView, paramInt1);
			if ((CListGridView.getCurrentPage(this.gridView) < CListGridView
					.getPageSize(this.gridView))
					&& (!CListGridView
							.isLoading(this.gridView))) {
				CListGridView.setRefreshing(this.gridView,
						false);
				CListGridView.nextPage(this.gridView);
				CListGridView.getProgressDialog(this.gridView)
						.show();
				Thread localThread = new Thread(CListGridView
						.getLoadTask(this.gridView));
				localThread.start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
	}
}
