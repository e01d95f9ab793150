/*
 * Clickable span for a link inside rich text: a tap runs its ActionInfo with the page's activity,
 * and it is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan {
	
	private WeiboDetailPageView pageView;
	private ActionInfo link;
	
	public LinkSpan(WeiboDetailPageView pageView, ActionInfo link) {
		this.pageView = pageView;
		this.link = link;
	}
	
	@Override
	public final void onClick(View widget) {
		ActionLauncher.executeAction(WeiboDetailPageView.getActivity(this.pageView), this.link, null);
	}
	
	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		// An opaque color with red 61, green 174 and blue 254, which replaces the default link
		// color.
		ds.setARGB(255, 61, 174, 254);
	}
}
