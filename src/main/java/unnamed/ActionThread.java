package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionThread extends Thread
{
	final Activity activity;
	private ProgressDialog dialog;
	final GroupPopup callback;
	private ActionArg[] actions;
	final ActionItem item;
	private String suffix;
	
	ActionThread(ActionArg[] actions, Activity activity, ActionItem item, String suffix, GroupPopup callback, ProgressDialog dialog) {
		this.actions = actions;
		this.activity = activity;
		this.item = item;
		this.suffix = suffix;
		this.callback = callback;
		this.dialog = dialog;
	}
	
	@Override
	public final void run()
	{
		try
		{
			ActionListResponse actionList = null;
			if (actions == null)
			{
				String param = item.actionParam + suffix;
				String url = ServerConfig.getServerUrl(activity, item.apiUrl)
						+ "/action/Result." + ServerConfig.pageExtension
						+ "?ActionID=" + item.actionId + "&ZID=" + item.zid
						+ ServerConfig.getCommonParams(activity);
				if (item.sourceId != null)
				{
					url = url + "&SourceID=" + item.sourceId;
				}
				if (param != null)
				{
					url = url + param;
				}
				actionList = new ActionListResponse(HttpUtil.loadJson(activity,
						url, item.cacheTime, false, true));
			}
			else
			{
				String param = item.actionParam + suffix;
				String url = ServerConfig.getServerUrl(activity, item.apiUrl)
						+ "/action/Result." + ServerConfig.pageExtension;
				String query = "ActionID=" + item.actionId + "&ZID=" + item.zid
						+ ServerConfig.getCommonParams(activity);
				if (item.sourceId != null)
				{
					query = query + "&SourceID=" + item.sourceId;
				}
				if (param != null)
				{
					query = query + param;
				}
				actionList = new ActionListResponse(HttpUtil.postWithArgs(
						activity, url, query, actions));
			}
			if (actionList.actionItems.size() > 1)
			{
				ActionLauncher.uiHandler.post(new ResultListRunnable(this, actionList));
			}
			else if (actionList.actionItems.size() == 1)
			{
				ActionItem nextItem = actionList.actionItems.get(0);
				ActionLauncher.uiHandler.post(new SingleResultRunnable(this, nextItem));
			}
			else
			{
				ActionLauncher.uiHandler.post(new ResultRunnable(this, actionList));
			}
		}
		catch (Exception e)
		{
			dialog.dismiss();
			ActionLauncher.showResultDialog(activity, e.getMessage(), null);
		}
		dialog.dismiss();
	}
}
