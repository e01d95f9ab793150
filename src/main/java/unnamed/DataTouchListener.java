/*
 * A touch listener that hides the activity's menu on every touch and returns false, so the event
 * is not consumed and the view's normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class DataTouchListener implements View.OnTouchListener {

	private BaseActivity activity;

	public DataTouchListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideMenu();
		return false;
	}

}
