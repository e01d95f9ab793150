/*
 * Wraps a BaseActivity so other code can hold it and ask it to hide its menu.
 */
package unnamed;

import com.pelvazo.app.client1471151.BaseActivity;

/**
 * 存储activity.
 */
public class ActivityHolder {
	public final BaseActivity activity;

	public ActivityHolder(BaseActivity activity) {
		this.activity = activity;
	}

	public void hideMenu() {
		this.activity.hideMenu();
	}
}
