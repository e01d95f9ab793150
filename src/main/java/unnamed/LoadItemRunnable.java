/*
 * Runs one ActionInfo through ActionLauncher.executeAction on the loader's activity, passing no
 * quick-list holder.
 */
package unnamed;

final class LoadItemRunnable
	implements Runnable
{

	LoadItemRunnable(StartUpLoader loader, ActionInfo action)
	{
		super();
		parent = loader;
		item = action;
	}

	public final void run() {
		ActionLauncher.executeAction(parent.activity, item, null);
	}

	private ActionInfo item;
	private StartUpLoader parent;
}
