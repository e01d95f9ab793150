package unnamed;

import android.app.Activity;

/**
 * 网页加载完成后运行：应用服务器上的跳转页（Jump.aspx?...）带着一个动作，解析其参数并执行该动作.
 */
public final class PageLoadTask extends FifoAsyncTask {

	private Activity activity;
	private String url;

	public PageLoadTask(Activity activity, String url, int flag) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Only jump links under the app's API base url qualify; anything else yields no action.
		if (url == null || url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(ApiHelper.getApiUrl(activity, "")))
			return null;
		try {
			// 10 is the length of "Jump.aspx?": ".../Jump.aspx?a=1&b=2" gives "a=1&b=2".
			String query = url.substring(url.indexOf("Jump.aspx?") + 10);
			return new ActionInfo(AppUtils.parseQuery(query, "&"));
		} catch (Exception e) {
			AppUtils.logDebug("ZhuiDebug", "PageLoadTask:" + url + ":" + e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null)
			ActionLauncher.executeAction(activity, (ActionInfo) result, null);
	}
}
