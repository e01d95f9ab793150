package unnamed;

import android.view.animation.Animation;

import com.pelvazo.app.client1471151.view.BaseMenuBar;

/**
 * Blocks the menu bar while the animation runs. When it ends, the bar is marked hidden and
 * unblocked.
 */
public final class MenuBarAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;
	
	public MenuBarAnimationListener(BaseMenuBar animMenuBar)
	{
		menuBar = animMenuBar;
	}

	@Override
	public final void onAnimationEnd(Animation anim)
	{
		BaseMenuBar.setVisible(menuBar, false);
		BaseMenuBar.setBlocked(menuBar, false);
	}
	
	@Override
	public final void onAnimationRepeat(Animation anim)
	{
	}	
	
	@Override
	public final void onAnimationStart(Animation anim)
	{
    	BaseMenuBar.setBlocked(menuBar, true);	
	}
}
