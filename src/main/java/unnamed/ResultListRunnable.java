/*
 * Posted by ActionThread when a request returns several actions; it shows them in a chooser with
 * the thread's activity and callback.
 */
package unnamed;

final class ResultListRunnable implements Runnable
{
	ResultListRunnable(ActionThread outer, ActionListResponse actionList)
	{
		this.outer = outer;
		this.result = actionList;
	}

	private ActionThread outer;
	private ActionListResponse result;

	@Override
	public final void run()
	{
		ActionLauncher.chooseAction(outer.activity, this.result.actionItems,
				this.outer.callback);
	}
}
