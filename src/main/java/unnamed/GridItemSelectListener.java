package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridItemSelectListener implements
		AdapterView.OnItemSelectedListener {
	private View selectedView;
	private CListGridView gridView;
	private int highlightColor;

	public GridItemSelectListener(CListGridView paramCListGridView) {
		this.gridView = paramCListGridView;
		this.highlightColor = 0;
		this.selectedView = null;
	}

	@Override
	public final void onItemSelected(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		try {
			if (this.selectedView != null) {
				View localView2 = this.selectedView;
				int i = this.highlightColor;
				localView2.setBackgroundColor(i);
			}
			int j = this.gridView.getResources().getColor(R.color.listcolor1);
			this.highlightColor = j;
			this.selectedView = paramView;
			int k = paramView.getResources()
					.getColor(R.color.listcolor_press);
			paramView.setBackgroundColor(k);
			return;
		} catch (Exception localException) {

		}
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView) {
		if (this.selectedView != null) {
			View localView = this.selectedView;
			int i = this.highlightColor;
			localView.setBackgroundColor(i);
		}
	}
}
