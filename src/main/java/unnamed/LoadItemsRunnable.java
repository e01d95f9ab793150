/*
 * Launches the first action of a zone and does nothing when the zone has no actions.
 */
package unnamed;

final class LoadItemsRunnable
	implements Runnable
{

	LoadItemsRunnable(StartUpLoader loader, ZoneInfo zone)
	{
		super();
		parent = loader;
		this.zone = zone;
	}

	public final void run() {
		// With several actions, a new ZoneInfo shares the same list and is wrapped in a
		// ContentHolder. For example, three actions launch item 0 with a holder listing all three,
		// while a single action launches alone.
		if (zone.actionItems.size() > 1) {
			ZoneInfo item = new ZoneInfo();
			item.actionItems = zone.actionItems;
			ContentHolder quicklist = new ContentHolder(true, item, null);
			ActionLauncher.executeAction(parent.activity, (ActionInfo) zone.actionItems.get(0),
					quicklist);
		} else if (zone.actionItems.size() == 1) {
			ActionLauncher.executeAction(parent.activity, (ActionInfo) zone.actionItems.get(0), null);
		}
	}

	private ZoneInfo zone;
	private StartUpLoader parent;
}
