/*
 * A click listener bound to one tab position. On click it selects that tab on its BaseActivity,
 * passing true as the second argument.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class ItemClickListener implements View.OnClickListener {

	private BaseActivity activity;
	private int position;

	public ItemClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public final void onClick(View v) {
		activity.selectTab(position, true);
	}

}
