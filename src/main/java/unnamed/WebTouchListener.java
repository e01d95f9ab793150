package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;

// touching the page folds the toolbar away into the floating back and menu buttons
public final class WebTouchListener implements View.OnTouchListener {

	private HtmlModeActivity activity;

	public WebTouchListener(HtmlModeActivity activity) {

		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		// While showToolBar is set, every touch hides the toolbar and shows the floating buttons.
		if (activity.info.showToolBar) {
			HtmlModeActivity.getToolbar(activity).setVisibility(View.GONE);
			HtmlModeActivity.getGoBackButton(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton(activity).setVisibility(View.VISIBLE);
		}
		if (!v.hasFocus()) {
			v.requestFocus();
		}
		// Returning false lets the view still handle the touch itself, so scrolling and clicks
		// keep working.
		return false;
	}
}
