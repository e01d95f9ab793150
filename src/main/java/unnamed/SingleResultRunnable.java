package unnamed;

final class SingleResultRunnable implements Runnable
{
	private ActionThread outer;
	private ActionItem item;
	SingleResultRunnable(ActionThread outer, ActionItem item)
	{
		this.outer = outer;
		this.item = item;
	}
	@Override
	public final void run()
	{
		ActionLauncher.executeAction(outer.activity, this.item,
				this.outer.callback);
	}
}
