/*
 * Click handler for a row's nick in CommentListAdapter: it runs that row's author action item
 * through ActionLauncher, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class CommentNameClickListener implements View.OnClickListener {
	
	private CommentListAdapter adapter;
	private Tweet comment;
	
	CommentNameClickListener(CommentListAdapter adapter, Tweet tweet) {
		this.adapter = adapter;
		this.comment = tweet;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.executeAction(this.adapter.activity, this.comment.author.actionItem, null);
	}
}
