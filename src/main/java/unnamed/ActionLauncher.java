/*
 * Turns an ActionInfo into behavior. executeActionWithArgs sends type 4 to a background
 * ActionThread behind a spinner and every other type to dispatch with launch mode 1, while
 * launchAction uses launch mode 0. dispatch hands items with a positive dynaId, or type 1, 2 or 3,
 * to load tasks and types 104 and 105 to a share task, and builds an intent for the other known
 * types. chooseAction lets the user pick one of several actions, and showResultDialog posts
 * message dialogs to uiHandler, which ActionThread also uses to reach the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.client.android.CaptureActivity;
import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.ImageViewerActivity;
import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.PaylistActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
	/**
	 * A static Handler created when the class is initialized, so it posts to the Looper of the
	 * thread that first loads this class.
	 */
	static Handler uiHandler = new Handler();

	/**
	 * Shorthand for executeActionWithArgs with an empty subId and no upload arguments.
	 */
	public static int executeAction(Activity activity,
			ActionInfo actionItem, ContentHolder callback)
	{
		return executeActionWithArgs(activity, actionItem, "", null, callback);
	}

	/**
	 * launchMode 0 uses startActivity and 1 uses startActivityForResult with request code 60234,
	 * which needs context to be an Activity. Any other value builds the intent but starts nothing.
	 */
	private static void dispatch(Context context, ActionInfo actionItem,
			String subId, int launchMode, ContentHolder callback)
	{
		// A positive dynaId takes precedence over actionType.
		if (actionItem.dynaId > 0)
		{
			new ModulePageLoadTask(context, actionItem, null, subId,
					launchMode, callback, null, null).execute();
		}
		else
		{
			boolean needResult = false;
			Intent intent = null;
			switch (actionItem.actionType)
			{
			case 3:
				new ActionLoadTask(context, actionItem, null, subId, 0,
						launchMode, callback, null, null).execute();
				return;

			case 1:
				new ListLoadTask(context, actionItem, null, subId, launchMode,
						callback, null, null).execute();
				return;

			case 2:
				new HtmlPageLoadTask(context, actionItem, null, subId,
						launchMode, callback, null, null).execute();
				return;

			case 10:
				intent = new Intent(context, BaseActivity.class);
				needResult = true;
				break;

			// Types 101 and 102 open sourceId as a URI with ACTION_VIEW; 100 prefixes it with tel:
			// for ACTION_DIAL, which only fills in the dialer.
			case 101:
			case 102:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(actionItem.sourceId));
				break;
			case 100:
				Uri telUri = Uri.parse("tel:" + actionItem.sourceId);
				intent = new Intent(Intent.ACTION_DIAL, telUri);
				break;

			case 11:
				intent = new Intent(context, ImageViewerActivity.class);
				needResult = true;
				break;

			// Removes "&PackageID=" from actionParam to get a package name and looks for the first
			// launcher activity of that package. A match is started by class name; with no match a
			// BaseActivity is opened with the action extras instead.
			case 14:
				String packageID = actionItem.actionParam.replace(
						"&PackageID=", "");
				final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				String strClassName = "";
				AppUtils.logDebug("CheckNewService", packageID);
				List<ResolveInfo> reList = context.getPackageManager()
						.queryIntentActivities(mainIntent, 0);
				for (int i = 0; i < reList.size(); i++)
				{
					AppUtils.logDebug("CheckNewService",
							reList.get(i).activityInfo.packageName);
					if (reList.get(i).activityInfo.packageName.equals(packageID))
					{
						strClassName = reList.get(i).activityInfo.name;
						break;
					}
				}

				if (strClassName.equals(""))
				{
					intent = new Intent(context, BaseActivity.class);
					needResult = true;
					break;
				}
				else
				{
					intent = new Intent();
					intent.setClassName(packageID, strClassName);
				}
				break;
			case 104:
			case 105:
				// A message dialog replaces the share only when wxApi exists and reports the app
				// missing; with a null wxApi the share task still runs. Type 105 passes true to
				// the task and 104 passes false.
				if (MyApplication.wxApi != null
						&& !MyApplication.wxApi.isWXAppInstalled()) {
					showResultDialog(
							(Activity) context,
							context.getString(R.string.msg_share_installwx),
							null);
					return;
				}
				new WeChatShareTask(actionItem.img, actionItem.sourceId,
						actionItem.description, actionItem.actionName,
						actionItem.actionType == 105)
						.execute();
				return;
			case 103:
				intent = new Intent(context, CaptureActivity.class);
				Bundle bundleqr = new Bundle();
				bundleqr.putSerializable("ActionItem", actionItem);
				intent.putExtras(bundleqr);
				needResult = true;
				break;
			case 15:
				intent = new Intent(context, PaylistActivity.class);
				Bundle bundlepay = new Bundle();
				bundlepay.putSerializable("ActionItem", actionItem);
				intent.putExtras(bundlepay);
				needResult = true;
				break;
			}
			// A type with no case above leaves intent null, so nothing is started.
			if (intent != null)
			{
				intent.putExtra("InnerItem", callback);				
				
				if (needResult)
				{
					// The copy gets subId appended to actionParam, while the ActionParam extra
					// keeps the plain value. Example: actionParam "&a=1" and subId "&b=2" put
					// "&a=1&b=2" in ActionItem but "&a=1" in ActionParam.
					ActionInfo tempItem = actionItem.copy();
					tempItem.actionParam = actionItem.actionParam + subId;

					intent.putExtra("ActionItem", tempItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);

					// With uiBack false the opened activity is marked NO_HISTORY, so it is not
					// kept on the back stack once the user leaves it.
					if (!actionItem.uiBack)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (actionItem.uiWindows)
					{

					}
				}
				else
				{
					intent.setFlags(10239);
				}

				if (launchMode == 0)
				{
					context.startActivity(intent);
				}
				else if (launchMode == 1)
				{
					((Activity)context).startActivityForResult(intent, 60234);
				}
			}
		}
	}

	/**
	 * Like executeAction, but it takes any Context and uses launch mode 0. Type 4 is not routed to
	 * ActionThread here; it reaches dispatch, which has no case for it unless dynaId is positive.
	 */
	public static int launchAction(Context context,
			ActionInfo actionItem, ContentHolder callback)
	{
		dispatch(context, actionItem, "", 0, callback);
		return 0;
	}

	/**
	 * Type 4 runs a server request on ActionThread behind a cancellable spinner; non-null
	 * actionArgs turn that request into a multipart upload. Every path returns 0.
	 */
	public static int executeActionWithArgs(Activity activity,
			ActionInfo actionItem, String subId, ActionArg[] actionArgs,
			ContentHolder callback)
	{
		if (actionItem.actionType != 4)
		{
			dispatch(activity, actionItem, subId, 1, callback);
		}
		else if (actionItem.actionType == 4)
		{
			ProgressDialog loadingDialog = new ProgressDialog(activity);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage(activity
					.getString(R.string.loadingstring1));
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(true);
			loadingDialog.show();
			new ActionThread(actionArgs, activity, actionItem, subId, callback,
					loadingDialog).start();

			return 0;
		}
		return 0;
	}

	/**
	 * Appends a Cancel entry after the action names; ActionChooserListener ignores that last
	 * index. Any exception from show() is swallowed.
	 */
	public static void chooseAction(final Activity activity,
			final ArrayList<ActionInfo> actionList, ContentHolder callback)
	{
		CharSequence[] items = new CharSequence[actionList.size() + 1];
		for (int i = 0; i < actionList.size(); i++)
		{
			items[i] = actionList.get(i).actionName;
		}
		items[items.length - 1] = activity.getString(R.string.cancel);

		AlertDialog.Builder dlg = new AlertDialog.Builder(
				activity);
		dlg.setTitle(activity.getString(R.string.selectaction));
		dlg.setItems(items, new ActionChooserListener(items, activity,
				actionList, callback));

		try
		{
			dlg.create().show();
		}
		catch (Exception e)
		{
			
		}
	}

	public static void fetchById(Activity activity, long id) {
		new ShareItemLoadTask(activity).execute(id);
	}

	/**
	 * The task receives param first and requestType second.
	 */
	public static void sendRequest(Activity activity, String requestType, String param) {
		new ShareTextTask(activity).execute(param, requestType);
	}

	/**
	 * Posting to uiHandler lets worker threads, such as ActionThread's catch block, show the
	 * dialog safely on the handler's thread.
	 */
	static void showResultDialog(Activity activity, String result, StatusInfo options)
	{
		uiHandler.post(new ErrorDialogRunnable(options, activity, result));
	}
}
