/*
 * Relative layout that can feed its touch events to a gesture detector and use the detector's
 * answer to decide whether to take events from its children. Gesture handling runs only when both
 * touchable and baseTouch are true, and baseTouch starts false. A holder given through
 * setOndispatchTouchEvent has its menu hidden on every touch event reaching this layout, whatever
 * the flags.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ActivityHolder;
import unnamed.LayoutRelativeGestureListener;
import unnamed.MarkerInterface;

public class LayoutRelative extends RelativeLayout {
	/**
	 * Cleared in onTouchEvent when gestures are on, and set only through setScrolled.
	 */
	private boolean scrolled = false;
	/**
	 * Last gesture detector result, returned by onInterceptTouchEvent.
	 */
	private boolean consumed = false;
	public boolean touchable = true;
	public boolean baseTouch = false;
	private MarkerInterface scrollListener = null;
	private GestureDetector gestureDetector = new GestureDetector(
			new LayoutRelativeGestureListener(this));
	private ActivityHolder touchEventListener;

	// Accessors used by the gesture listener
	public static boolean isScrolled(LayoutRelative relative) {
		return relative.scrolled;
	}

	// Always marks the layout as scrolled, whatever the value passed
	public static boolean setScrolled(LayoutRelative relative, boolean value) {
		relative.scrolled = true;
		return true;
	}

	public static MarkerInterface getScrollListener(LayoutRelative relative) {
		return relative.scrollListener;
	}

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public void setBasetouch(boolean touch){
		this.baseTouch = touch;
	}
	public void setTouchable(boolean touch) {
		this.touchable = touch;
	}

	public void setOnScrollListener(MarkerInterface listener) {
		this.scrollListener = listener;
	}


	public void setOndispatchTouchEvent(ActivityHolder holder) {
		touchEventListener = holder;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchEventListener!=null) {
			touchEventListener.hideMenu();
		}
		if (touchable && baseTouch) {
			// The detector sees each event before the children do. Its result is stored for
			// onInterceptTouchEvent, which the superclass dispatch calls later in this same pass.
			consumed = gestureDetector.onTouchEvent(event);
			if (MotionEvent.ACTION_UP == event.getAction()) {
				if (!scrolled) {
					if (scrollListener != null) {
						MarkerInterface listener = scrollListener;
					}
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchable) {
			if (baseTouch) {
				// The superclass is still called, but its answer is replaced by the detector's
				// result, so a detected gesture takes the event stream from the children.
				super.onInterceptTouchEvent(ev);
				return consumed;
			}
			else
				return super.onInterceptTouchEvent(ev);
		}
		else
			return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchable) {
			if (baseTouch) {
				// Clears the flag when the layout itself handles the touch.
				scrolled = false;
			}
		}
		return super.onTouchEvent(ev);
	}

}
