/*
 * Highlights the selected grid cell with the pressed colour and returns the previously selected
 * cell to a normal colour taken from listcolor1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridItemSelectListener implements
		AdapterView.OnItemSelectedListener {
	private View selectedView;
	private CListGridView gridView;
	private int normalColor;

	public GridItemSelectListener(CListGridView gridView) {
		this.gridView = gridView;
		this.normalColor = 0;
		this.selectedView = null;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View view, int position, long id) {
		try {
			if (this.selectedView != null) {
				this.selectedView.setBackgroundColor(this.normalColor);
			}
			// The normal colour is read only after the earlier cell has been reset, so that reset
			// uses the value cached at the previous selection.
			this.normalColor = this.gridView.getResources().getColor(R.color.listcolor1);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources()
					.getColor(R.color.listcolor_press));
			return;
		} catch (Exception e) {

		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// The highlight is cleared but selectedView is kept, so the next selection resets that
		// cell again.
		if (this.selectedView != null) {
			this.selectedView.setBackgroundColor(this.normalColor);
		}
	}
}
