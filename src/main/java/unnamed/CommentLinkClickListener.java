/*
 * Click handler for the comment button: it runs the detail's comment action item, which
 * DetailBindRunnable checks is non-null before attaching this.
 */
package unnamed;

import android.view.View;

final class CommentLinkClickListener implements View.OnClickListener {
	
	private DetailBindRunnable host;
	
	CommentLinkClickListener(DetailBindRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
		ActionLauncher.executeAction(this.host.activity, this.host.detail.comment, null);
	}
}
