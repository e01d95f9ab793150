package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity activity;

	public HideViewRunnable(BaseActivity paramOnHTTPListener) {
		this.activity = paramOnHTTPListener;
	}

	@Override
	public final void  run() {
		activity.tipLayout.setVisibility(View.GONE);
	}
}
