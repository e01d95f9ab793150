/*
 * Click handler for the post author's nick: it runs the author's action item through
 * ActionLauncher, using the host's activity.
 */
package unnamed;

import android.view.View;

final class NameProfileClickListener implements View.OnClickListener {
	
	private DetailBindRunnable host;
	private Tweet post;
	
	NameProfileClickListener(DetailBindRunnable host, Tweet tweet) {
		this.host = host;
		this.post = tweet;
	}
	
	@Override
	public final void onClick(View view) {
		ActionLauncher.executeAction(this.host.activity, this.post.author.actionItem, null);
	}
}
