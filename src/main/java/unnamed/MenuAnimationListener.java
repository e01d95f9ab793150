package unnamed;

import android.view.animation.Animation;

import com.pelvazo.app.client1471151.view.BaseMenuBar;

/**
 * Blocks the menu bar while the animation runs, then marks it visible and unblocks it when the
 * animation ends.
 */
public final class MenuAnimationListener implements
		Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setVisible(this.menuBar, true);
		BaseMenuBar.setBlocked(this.menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setBlocked(this.menuBar, true);
	}
}
