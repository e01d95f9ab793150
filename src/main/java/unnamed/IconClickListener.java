/*
 * Clicking the loaded icon cancels the pending reload, hides the ad layout and runs the task's
 * first action item; with an empty list it does nothing.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.main;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View v) {
		if (this.task.items.size() > 0)
		{
			main.getUiHandler(this.task.mainActivity).removeCallbacks(main.getReloadRunnable(this.task.mainActivity));
			main.getAdvLayout(task.mainActivity).setVisibility(View.GONE);
			ActionLauncher.executeAction(this.task.mainActivity, (ActionInfo)this.task.items.get(0), null);
		}
	}
}
