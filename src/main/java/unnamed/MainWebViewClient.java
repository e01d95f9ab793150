/*
 * Drives the main WebView. It logs page starts and cancels the load on any SSL error. When a page
 * finishes, it turns image loading on, reveals the main UI, syncs cookies and starts a
 * PageLoadTask for that URL. Link clicks go through AppUtils.handleUrl, which classifies each URL
 * as an action index, an action-group id or unhandled; only unhandled URLs are loaded by the
 * WebView itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

/**
 * Main WebView 监听器
 */
public final class MainWebViewClient extends WebViewClient
{
	/**
	 * Main Activity
	 */
	private main activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 */
	public MainWebViewClient(main activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * onPageStarted事件
	 * 页面开始加载时被调用。
	 */
	public final void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	/**
	 * onReceivedSslError事件
	 * 页面加载过程中发生SSL错误时被调用。
	 */
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) 
	{
		// Cancelling stops the load on any certificate error, so such pages are not displayed.
		handler.cancel();
		return;
	}	
	
	/**
	 * onPageFinished事件
	 * 页面加载结束时被调用。
	 */
	public final void onPageFinished(WebView view, String url) 
	{	
		AppUtils.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		
		// 打开网络图片
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);					
		
		// 显示主页面
		view.setVisibility(View.VISIBLE);				
		// Same UI reveal and flags as the module-page path, so the main screen appears whichever
		// path finishes.
		this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
		this.activity.findViewById(R.id.logoview).setVisibility(View.GONE);			
		this.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
		main.setLoaded(true);
		main.setLoading(this.activity, false);

		// 保存Cookie
		CookieSyncManager.getInstance().sync();
		
		new PageLoadTask(activity, url, 0).execute(new Object[0]);
	}	
	
	/**
	 * shouldOverrideUrlLoading事件
	 * 在页面中单击超级链接时被调用。
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{			
		AppUtils.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		// 处理URL
		UrlResult urlAction = AppUtils.handleUrl(this.activity, url);					
		// 如果为执行动作操作
		if (urlAction.type == UrlActionType.ACTION)
		{
			// The value is an index into menuActionItems, and one at or past the end is ignored;
			// e.g. 5 items and value "5" do nothing. A non-numeric value throws
			// NumberFormatException out of this callback.
			if (main.getPageConfig(this.activity).menuActionItems.size() > Integer.parseInt(urlAction.value))
			{
				ActionInfo actionItem = (ActionInfo)main.getPageConfig(this.activity).menuActionItems.get(Integer.parseInt(urlAction.value));
				ActionLauncher.executeAction(this.activity, actionItem, null);
			}
		}
		// 如果为执行组动作操作
		else if (urlAction.type == UrlActionType.ACTIONGROUP)
		{
			boolean found = false;
			int groupId = Integer.parseInt(urlAction.value);
			// Every zone whose zid matches is handled, not only the first, because the loop does
			// not break.
			for (int i = 0; i < main.getPageConfig(this.activity).items.size(); i ++)
			{
				if (((ZoneInfo)main.getPageConfig(this.activity).items.get(i)).zid == groupId)
				{
					// 如果组内有多项显示弹出菜单
					if (((ZoneInfo)main.getPageConfig(this.activity).items.get(i)).actionItems.size() > 1)
					{
						ContentHolder groupPopup = new ContentHolder(true, (ZoneInfo)main.getPageConfig(this.activity).items.get(i), null);
						ActionLauncher.executeAction(this.activity, (ActionInfo)((ZoneInfo)main.getPageConfig(this.activity).items.get(i)).actionItems.get(0), groupPopup);
						found = true;
					}
					else
					{
						// 如果组内只有一项，不显示弹出菜单，直接执行动作
						if (((ZoneInfo)main.getPageConfig(this.activity).items.get(i)).actionItems.size() == 1)
						{
							ActionLauncher.executeAction(this.activity, (ActionInfo)((ZoneInfo)main.getPageConfig(this.activity).items.get(i)).actionItems.get(0), null);
						}
						// A matching zone counts as found even when it has no actions, so the
						// fallback below is skipped.
						found = true;
					}
				}
			}
			// 执行默认操作
			if (!found)
			{
				// With no match, the group id goes back to handleUrl as an "actionitems:" URL, and
				// the returned result is discarded.
				AppUtils.handleUrl(this.activity, "actionitems:" + groupId);
			}
		}
		// 交给WebView自行加载
		else if (urlAction.unhandled)
		{
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load the URL itself; the super call's return value
			// is not used.
			return false;
		}
		// Every other outcome returns true, so the WebView stays on the current page.
		return true;
	}
}
