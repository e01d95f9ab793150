/*
 * Click handler for the post author's avatar on the detail page: it runs the author's action item
 * through ActionLauncher, using the host's activity.
 */
package unnamed;

import android.view.View;

final class AvatarProfileClickListener implements View.OnClickListener {
	
	private DetailBindRunnable host;
	private Tweet post;
	
	AvatarProfileClickListener(DetailBindRunnable host, Tweet tweet) {
		this.host = host;
		this.post = tweet;
	}
	
	@Override
	public final void onClick(View view) {
		ActionLauncher.executeAction(this.host.activity, this.post.author.actionItem, null);
	}
}
