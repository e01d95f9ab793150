/*
 * Posted by ActionThread when exactly one action comes back; it executes that action at once with
 * the thread's activity and callback.
 */
package unnamed;

final class SingleResultRunnable implements Runnable
{
	private ActionThread outer;
	private ActionInfo item;
	SingleResultRunnable(ActionThread outer, ActionInfo item)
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
