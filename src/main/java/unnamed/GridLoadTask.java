package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.Iterator;

public final class GridLoadTask implements Runnable {
	private CListGridImgTxtView view;

	public GridLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CListGridImgTxtView.isRefreshing(this.view)) {
			CListGridImgTxtView.getDataList(this.view).clear();
			CListGridImgTxtView.getAllItems(this.view).clear();
		} else {
			// A GridItemEntry at the end of the data list is removed before new items are
			// appended.
			if ((CListGridImgTxtView.getDataList(this.view).size() > 0)
					&& ((CListGridImgTxtView.getDataList(this.view)
							.get(CListGridImgTxtView.getDataList(this.view)
									.size() - 1)) instanceof GridItemEntry)) {
				CListGridImgTxtView.getDataList(this.view).remove(
						CListGridImgTxtView.getDataList(this.view).size() - 1);
				// With a page size of 1, the adapter is given the trimmed list and notified right
				// away.
				if (CListGridImgTxtView.getPageSize(this.view) == 1) {
					GridShopAdapter shopAdapter = (GridShopAdapter) CListGridImgTxtView
							.getGridList(this.view).getAdapter();
					shopAdapter.items = CListGridImgTxtView
							.getDataList(this.view);
					shopAdapter.notifyDataSetChanged();
				}
			}

			if ((CListGridImgTxtView.getAllItems(this.view).size() > 0)
					&& ((CListGridImgTxtView.getAllItems(this.view)
							.get(CListGridImgTxtView.getAllItems(this.view)
									.size() - 1)) instanceof ListItemEntry)) {
				CListGridImgTxtView.getAllItems(this.view).remove(
						CListGridImgTxtView.getAllItems(this.view).size() - 1);
				if (CListGridImgTxtView.getPageSize(this.view) == 1) {
					GalleryImageAdapter2 galleryAdapter = (GalleryImageAdapter2) CListGridImgTxtView
							.getGridList(this.view).getAdapter();
					galleryAdapter.items = CListGridImgTxtView
							.getAllItems(this.view);
					galleryAdapter.notifyDataSetChanged();
				}
			}
		}

		// Which label call runs depends on whether any earlier items survived the trim; after a
		// refresh both lists are always empty at this point.
		if ((CListGridImgTxtView.getDataList(this.view).size() <= 0)
				&& (CListGridImgTxtView.getAllItems(this.view).size() <= 0)) {
			this.view.splitLabels(CListGridImgTxtView.getPaging(this.view).actionItems);
		} else {
			CListGridImgTxtView.removeLabels(this.view,
					CListGridImgTxtView.getPaging(this.view).actionItems);
		}

		// cItems take precedence: when a page holds both kinds, only cItems are added.
		if (CListGridImgTxtView.getPaging(this.view).cItems.size() > 0) {
			Iterator it = CListGridImgTxtView.getPaging(this.view).cItems
					.iterator();
			while (it.hasNext()) {
				CListGridImgTxtView.getDataList(this.view).add(
						(NewsItem) it.next());
			}
			// Later pages reuse the installed adapter and point it at the grown list; any
			// exception from the cast or update is ignored.
			if (CListGridImgTxtView.getCurrentPage(this.view) > 1) {
				try {
					GridShopAdapter shopAdapter = (GridShopAdapter) CListGridImgTxtView
							.getGridList(this.view).getAdapter();
					shopAdapter.items = CListGridImgTxtView.getDataList(this.view);
					shopAdapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			} else {
				// Page 1 binds a new GridShopAdapter to the grid.
				CListGridImgTxtView.getGridList(this.view).setAdapter(
						new GridShopAdapter(this.view, CListGridImgTxtView
								.getActivity(this.view)));
			}
		} else if (CListGridImgTxtView.getPaging(this.view).lItems.size() > 0) {
			Iterator it = CListGridImgTxtView.getPaging(this.view).lItems
					.iterator();
			while (it.hasNext()) {
				CListGridImgTxtView.getAllItems(this.view).add(
						(CategoryItem) it.next());
			}
			if (CListGridImgTxtView.getCurrentPage(this.view) > 1) {
				try {
					GalleryImageAdapter2 galleryAdapter = (GalleryImageAdapter2) CListGridImgTxtView
							.getGridList(this.view).getAdapter();
					galleryAdapter.items = CListGridImgTxtView.getAllItems(this.view);
					galleryAdapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			} else {
				CListGridImgTxtView.getGridList(this.view)
						.setAdapter(
								new GalleryImageAdapter2(this.view,
										CListGridImgTxtView
												.getActivity(this.view)));
			}
		}
		// These final steps run even when the page held no items.
		CListGridImgTxtView.setLoading(this.view, false);
		CListGridImgTxtView.getActivity(this.view).updateHeader(
				CListGridImgTxtView.getPaging(this.view));
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
	}
}
