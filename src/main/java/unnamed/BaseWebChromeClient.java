package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把未处理的调用转交给另一个WebChromeClient的基类.
 */
public class BaseWebChromeClient extends WebChromeClient {

	/**
	 * Must not be null. Each override below calls it directly.
	 */
	private WebChromeClient base;

	public BaseWebChromeClient(WebChromeClient base) {
		this.base = base;
	}

	/**
	 * Only these three callbacks go to base. Every other callback keeps the default
	 * WebChromeClient behaviour.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return base.onJsAlert(view, url, message, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		base.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		base.onReceivedTitle(view, title);
	}
}
