/*
 * Runs one type-4 action off the UI thread and posts the outcome to ActionLauncher.uiHandler. It
 * builds the /action/Result request from the item's apiUrl, actionId, zid and sourceId, plus
 * actionParam followed by the suffix. The request is fetched as JSON, or sent as a multipart
 * upload when actionArgs are given. More than one returned action opens a chooser, exactly one is
 * executed at once, and none shows the status result. On an exception the message is shown through
 * showResultDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionThread extends Thread
{
	final Activity activity;
	private ProgressDialog dialog;
	final ContentHolder callback;
	private ActionArg[] actionArgs;
	final ActionInfo item;
	private String suffix;
	
	ActionThread(ActionArg[] actionArgs, Activity activity, ActionInfo item, String suffix, ContentHolder callback, ProgressDialog dialog) {
		this.actionArgs = actionArgs;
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
			if (actionArgs == null)
			{
				String param = item.actionParam + suffix;
				// Example: actionId 5 and zid 7 give a URL ending in "?ActionID=5&ZID=7", followed
				// by the common request query, an optional SourceID and the param.
				String url = ApiHelper.getApiUrl(activity, item.apiUrl)
						+ "/action/Result." + ApiHelper.format
						+ "?ActionID=" + item.actionId + "&ZID=" + item.zid
						+ ApiHelper.buildRequestQuery(activity);
				if (item.sourceId != null)
				{
					url = url + "&SourceID=" + item.sourceId;
				}
				if (param != null)
				{
					url = url + param;
				}
				actionList = new ActionListResponse(HttpHelper.loadJson(activity,
						url, item.cacheTime, false, true));
			}
			else
			{
				String param = item.actionParam + suffix;
				String url = ApiHelper.getApiUrl(activity, item.apiUrl)
						+ "/action/Result." + ApiHelper.format;
				// For uploads the same parameters go into a separate query string, and the URL
				// stops at the format suffix.
				String query = "ActionID=" + item.actionId + "&ZID=" + item.zid
						+ ApiHelper.buildRequestQuery(activity);
				if (item.sourceId != null)
				{
					query = query + "&SourceID=" + item.sourceId;
				}
				if (param != null)
				{
					query = query + param;
				}
				actionList = new ActionListResponse(HttpHelper.uploadMultipart(
						activity, url, query, actionArgs));
			}
			// Each outcome is posted rather than run here, because the chooser, the next action
			// and the dialogs all need the UI thread.
			if (actionList.actionItems.size() > 1)
			{
				ActionLauncher.uiHandler.post(new ResultListRunnable(this, actionList));
			}
			else if (actionList.actionItems.size() == 1)
			{
				ActionInfo nextItem = (ActionInfo) actionList.actionItems.get(0);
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
		// Reached both on success and after the catch, so the spinner is closed either way.
		dialog.dismiss();
	}
}
