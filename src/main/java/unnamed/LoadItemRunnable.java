package unnamed;

final class LoadItemRunnable
	implements Runnable
{

	LoadItemRunnable(StartUpLoader startuploader, ActionInfo actioninfo)
	{
		super();
		parent = startuploader;
		item = actioninfo;
	}

	public final void run() {
		ActionLauncher.executeAction(parent.activity, item, null);
	}

	private ActionInfo item;
	private StartUpLoader parent;
}
