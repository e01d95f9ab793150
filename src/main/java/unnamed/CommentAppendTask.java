/*
 * Adds a newly loaded page of tweets to the list that the refresh state selects. State 1 extends
 * the view's forward adapter and state 2 its comment adapter; other states change no list. The
 * page comes from the view's list response. The trailing row is removed and the new tweets are
 * appended. When the response has a more link, a see-more row is added again and the page counter
 * advances. The adapter is then notified. The loading dialog is dismissed after the switch,
 * whatever happened inside it.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

import java.util.ArrayList;

final class CommentAppendTask implements Runnable {
	
	private WeiboDetailLoader host;
	
	CommentAppendTask(WeiboDetailLoader host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		switch (WeiboDetailPageView.getRefreshState(this.host.view)) {
		case 1:
			if (WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.items.size() > 0) {
				try {
					// Drops the current last row before the new tweets go in, so that a see-more
					// row can only end up at the bottom.
					WeiboDetailPageView.getForwardAdapter(this.host.view).items.remove(WeiboDetailPageView.getForwardAdapter(this.host.view).getCount() - 1);
					for (Tweet concreteTweet : (ArrayList<Tweet>) WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.items) {
						WeiboDetailPageView.getForwardAdapter(this.host.view).items.add(concreteTweet);
					}
					if (WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.more != null) {
						WeiboDetailPageView.getForwardAdapter(this.host.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.host.view).getString (
								R.string.seemore)));
						// The stored page is the response's current page plus one; for example,
						// after loading page 2 the view stores 3.
						WeiboDetailPageView.setForwardPage(this.host.view, WeiboDetailPageView.getListResponse(this.host.view).pageInfo.currentPage + 1);
					}
					WeiboDetailPageView.getForwardAdapter(this.host.view).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.items.size() > 0) {
				try {
					WeiboDetailPageView.getCommentAdapter(this.host.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.host.view).getCount() - 1);
					for (Tweet concreteTweet : (ArrayList<Tweet>) WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.items) {
						WeiboDetailPageView.getCommentAdapter(this.host.view).items.add(concreteTweet);
					}
					if (WeiboDetailPageView.getListResponse(this.host.view).cObject.weiboTweetSubList.more != null) {
						WeiboDetailPageView.getCommentAdapter(this.host.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.host.view).getString(
								R.string.seemore)));
						WeiboDetailPageView.setCommentPage(this.host.view, WeiboDetailPageView.getListResponse(this.host.view).pageInfo.currentPage + 1);
					}
					WeiboDetailPageView.getCommentAdapter(this.host.view).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		// Placed after the switch so that the dialog closes for every state, for an empty page,
		// and after a caught exception.
		WeiboDetailPageView.getLoadingDialog(this.host.view).dismiss();
	}
}
