/*
 * On any touch, cancels the pending reload runnable on the UI handler and hides the ad layout,
 * returning true so the touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.main;

public final class HideOnTouchListener implements View.OnTouchListener
{
	private main activity;
	
	public HideOnTouchListener(main activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		main.getUiHandler(this.activity).removeCallbacks(main.getReloadRunnable(this.activity));
		main.getAdvLayout(activity).setVisibility(View.GONE);
		return true;
	}
}
