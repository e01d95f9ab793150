/*
 * Switches the detail list to the tweets in detail.comments after the comment tab is tapped. It
 * highlights the comment tab and dims the forward tab. The first time, it builds the adapter and
 * stores it in the view's forward-adapter slot; later runs reuse the stored adapter. It then
 * closes the loading dialog and records refresh state 1, which CommentTabClickListener,
 * CommentAppendTask and DetailBindRunnable all read.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class CommentTabDelayedRunnable implements Runnable {
	
	private CommentTabClickListener tabListener;
	
	CommentTabDelayedRunnable(CommentTabClickListener listener) {
		this.tabListener = listener;
	}
	
	@Override
	public final void run() {
		WeiboDetailPageView.getCommentList(tabListener.host.pageView).setTextColor(this.tabListener.host.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getForwardList(tabListener.host.pageView).setTextColor(this.tabListener.host.pageView.getResources().getColor(R.color.listsummarycolor));
		// The adapter is built only once, so later taps show the same adapter, including pages
		// that CommentAppendTask appended to it.
		if (WeiboDetailPageView.getForwardAdapter(tabListener.host.pageView) == null) {
			// With no comments, no adapter is built and the list keeps what it showed, yet the
			// state below still becomes 1.
			if ((this.tabListener.host.detail.comments != null) && (this.tabListener.host.detail.comments.items.size() > 0)) {
				// The adapter wraps detail.comments.items itself, so the see-more row added next
				// goes into the detail's own list.
				WeiboDetailPageView.setForwardAdapter(tabListener.host.pageView, new CommentListAdapter(this.tabListener.host.pageView, this.tabListener.host.activity, this.tabListener.host.detail.comments.items));
				if ((this.tabListener.host.detail.comments.items.size() > 0) && (this.tabListener.host.detail.comments.more != null)) {
					WeiboDetailPageView.getForwardAdapter(tabListener.host.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.tabListener.host.pageView).getString(R.string.seemore)));
					WeiboDetailPageView.setNextPageAction(this.tabListener.host.pageView, this.tabListener.host.detail.comments.more);
				}
				WeiboDetailPageView.getDetailList(tabListener.host.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(tabListener.host.pageView));
			}
		} else {
			WeiboDetailPageView.getDetailList(tabListener.host.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(tabListener.host.pageView));
		}
		WeiboDetailPageView.getLoadingDialog(tabListener.host.pageView).dismiss();
		// The state is set last, so CommentTabClickListener ignores further taps on this tab from
		// now on.
		WeiboDetailPageView.setRefreshState(tabListener.host.pageView, (byte)1);
	}
}
