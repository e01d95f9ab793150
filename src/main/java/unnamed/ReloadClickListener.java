/*
 * Click listener that reloads the web view's current page on every tap.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener
{
	private HtmlModeActivity activity;
	
	public ReloadClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.webView.reload();
	}
}
