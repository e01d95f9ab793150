package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGalleryView;

final class LabelClickListener implements View.OnClickListener {
	private LabelListAdapter adapter;
	private ActionInfo item;

	LabelClickListener(LabelListAdapter adapter, ActionInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Makes this label's action the gallery view's item and starts loading its content.
	 */
	@Override
	public final void onClick(View v) {
		CListGalleryView.setItem(adapter.view, item);
		CListGalleryView.startLoad(adapter.view);
	}
}
