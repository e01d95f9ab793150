/*
 * Click handler for the forward button: it runs the detail's forward action item, which
 * DetailBindRunnable checks is non-null before attaching this.
 */
package unnamed;

import android.view.View;

final class ForwardLinkClickListener implements View.OnClickListener {
	
	private DetailBindRunnable host;
	
	ForwardLinkClickListener(DetailBindRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
		ActionLauncher.executeAction(this.host.activity, this.host.detail.forward, null);
	}
}
