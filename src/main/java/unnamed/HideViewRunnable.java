/*
 * Hides the activity's tipLayout when run, for example when posted to a Handler or view.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity activity;

	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void  run() {
		activity.tipLayout.setVisibility(View.GONE);
	}
}
