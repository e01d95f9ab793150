/*
 * Reports rightward swipes on a LayoutRelative when its touchable and baseTouch flags are both
 * set, and marks the layout as scrolled on each touch-down under the same flags.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelvazo.app.client1471151.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	public LayoutRelativeGestureListener(LayoutRelative layout) {
		this.layout = layout;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (layout.touchable && layout.baseTouch)
			LayoutRelative.setScrolled(layout, true);
		
		return super.onDown(e);
	};

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		// Null events end the check with false before any coordinate is read.
		if (e1 == null || e2 == null)
			return false;

		// 向右滑动且纵向偏移小于6像素时处理
		if (layout.touchable && layout.baseTouch) {
			if (!LayoutRelative.isScrolled(layout) && LayoutRelative.getScrollListener(layout) != null)
				LayoutRelative.getScrollListener(layout);
			// Claims the scroll only when e2 lies right of e1 and the vertical drift is under 6
			// pixels: from (100, 50) to (140, 53) returns true, while a drift of exactly 6 returns
			// false.
			return e1.getX() - e2.getX() < 0
					&& Math.abs(e1.getY() - e2.getY()) < 6;
		} else
			return false;
	}
}
