/*
 * Touch listener that ignores the grid it is given and always returns false, so it never consumes
 * touch events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {
	public GridTouchListener(CListGridView gridView) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
