/*
 * When the WebView asks to start a download, shows a confirmation dialog. Confirming passes the
 * URL to ViewUrlDialogListener, and cancelling does nothing. The user agent, content disposition,
 * MIME type and length are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.pelvazo.app.client1471151.R;

public final class DownloadStartListener implements DownloadListener
{
	/**
	 * Main Activity
	 */
	final Activity activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 */
	public DownloadStartListener(Activity activity)
	{
		this.activity = activity;
	}
	
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype,
			long contentLength) 
	{
		// 显示确认消息
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(R.string.warnstring3)
			.setPositiveButton(R.string.ensure, new ViewUrlDialogListener(this, url))
			.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
		builder.show();
	}
}
