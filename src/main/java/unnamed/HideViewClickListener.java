/*
 * Hides the activity's tipLayout when the attached view is clicked; GONE also frees its space in
 * the layout.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
	private BaseActivity activity;

	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.tipLayout.setVisibility(View.GONE);
	}
}
