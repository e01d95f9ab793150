/*
 * A click listener that finishes the BaseActivity it holds, which closes that screen when the
 * bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {

	private BaseActivity activity;

	public FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
