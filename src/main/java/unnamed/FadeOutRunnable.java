/*
 * Starts a 1000 ms alpha animation from fully opaque to transparent on the main activity's ad
 * layout, then sets that layout GONE in the same run.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.pelvazo.app.client1471151.main;

/**
 * 广告页淡出并隐藏
 */
public final class FadeOutRunnable implements Runnable
{
	/**
	 * Main Activity
	 */
	private main activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 */
	public FadeOutRunnable(main activity)
	{
		this.activity = activity;
	}

	public final void run() {
			AlphaAnimation animation=new AlphaAnimation(1, 0);
	        animation.setDuration(1000);
	        main.getAdvLayout(activity).startAnimation(animation);
	        main.getAdvLayout(activity).setVisibility(View.GONE);
	}
}
