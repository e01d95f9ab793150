/*
 * On touch down or up, gives the view focus if it lacks it, and returns false so the view's normal
 * touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.main;

public final class FocusOnTouchListener implements View.OnTouchListener
{
	public FocusOnTouchListener(main activity)
	{}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
	 	case MotionEvent.ACTION_DOWN:
	 	case MotionEvent.ACTION_UP:
	        if (!v.hasFocus()) {
	            v.requestFocus();
	        }
	        break;
		}
		return false;
	}
}
