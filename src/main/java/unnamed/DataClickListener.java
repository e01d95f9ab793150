/*
 * A click listener that shows the menu bar of the BaseActivity it was built with on every click.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class DataClickListener implements View.OnClickListener {

	private BaseActivity activity;

	public DataClickListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.menuBar.show();
	}

}
