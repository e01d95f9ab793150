/*
 * Click listener that moves the web view one page forward when it has forward history, and
 * otherwise does nothing.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener
{
	private HtmlModeActivity activity;
	
	public ForwardClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}

	}
}
