package unnamed;

final class LoadItemsRunnable
	implements Runnable
{

	LoadItemsRunnable(StartUpLoader startuploader, ZoneInfo zoneinfo)
	{
		super();
		parent = startuploader;
		list = zoneinfo;
	}

	public final void run() {
		if (list.actionItems.size() > 1) {
			ZoneInfo item = new ZoneInfo();
			item.actionItems = list.actionItems;
			ContentHolder quicklist = new ContentHolder(true, item, null);
			ActionLauncher.executeAction(parent.activity, (ActionInfo) list.actionItems.get(0),
					quicklist);
		} else if (list.actionItems.size() == 1) {
			ActionLauncher.executeAction(parent.activity, (ActionInfo) list.actionItems.get(0), null);
		}
	}

	private ZoneInfo list;
	private StartUpLoader parent;
}
