/*
 * Wraps a delegate chrome client through BaseWebChromeClient and shows JavaScript alerts as a
 * dialog on the main activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

/**
 * 以对话框显示 JavaScript 警告消息的 WebChromeClient
 */
public final class AlertWebChromeClient extends BaseWebChromeClient
{
	/**
	 * Main Activity
	 */
	private main activity;
	
	public AlertWebChromeClient(main activity, WebChromeClient chromeClientDelegate)
	{
		super(chromeClientDelegate);
		this.activity = activity;
	}
	
    /**
     * Returning true tells the WebView that this method handles the alert; the JsResult is passed
     * to AlertConfirmListener on the close button.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) 
    {
    	// 警告消息
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity)
			.setTitle(R.string.prompt)
			.setMessage(message)
			.setNegativeButton(R.string.close, new AlertConfirmListener(this, result));
    	// With cancel turned off, the back key cannot dismiss the dialog, so the close button that
    	// receives the JsResult is the only way out.
    	builder.setCancelable(false);
    	builder.create();
        builder.show();
        
        return true;
    }
}
