package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {
	public GridTouchListener(CListGridView paramCListGridView) {
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return false;
	}
}
