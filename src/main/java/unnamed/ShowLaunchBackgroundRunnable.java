/*
 * Shows the activity's adv layout with the configured background colour, then posts the activity's
 * reload runnable to its UI handler to run after advInfo.delayShow milliseconds.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.main;

final class ShowLaunchBackgroundRunnable
	implements Runnable
{

	ShowLaunchBackgroundRunnable(StartUpLoader startUpLoader)
	{
		super();
		parent = startUpLoader;
	}

	public final void run()
	{
		main.getAdvLayout(parent.activity).setBackgroundColor(main.getPageConfig(parent.activity).advInfo.bgColor);
		main.getAdvLayout(parent.activity).setVisibility(View.VISIBLE);
		main.getUiHandler(parent.activity).postDelayed(main.getReloadRunnable(parent.activity), main.getPageConfig(parent.activity).advInfo.delayShow);
	}

	private StartUpLoader parent;
}
