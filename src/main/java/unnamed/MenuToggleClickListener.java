package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.BaseMenuBar;

public final class MenuToggleClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuToggleClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	/**
	 * A click only hides the menu bar; it never shows it.
	 */
	@Override
	public final void onClick(View v) {
		this.menuBar.hide();
	}
}
