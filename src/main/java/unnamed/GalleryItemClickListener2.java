package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGalleryView;

final class GalleryItemClickListener2 implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private CategoryItem item;

	GalleryItemClickListener2(GalleryImageAdapter adapter,
			CategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.resetPage(adapter.view, 1);
		CListGalleryView.getItem(adapter.view).actionParam = item.actionParam;
		CListGalleryView.setLoadingMore(adapter.view, true);
		// Each tap builds a new spinner dialog on the clicked View's context and stores it on the
		// view, replacing the previous one; the user can cancel it by back or by touching outside.
		CListGalleryView.setProgressDialog(adapter.view, new ProgressDialog(
				v.getContext()));
		CListGalleryView.getProgressDialog(adapter.view)
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.view).setMessage(
				v.getContext().getString(R.string.loadingstring1));
		CListGalleryView.getProgressDialog(adapter.view).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.view)
				.setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.view).show();
		// The load runs on a new thread, so the tap handler returns straight away.
		new Thread(CListGalleryView.getLoader(adapter.view)).start();
	}
}
