/*
 * Switches the detail list to the tweets in detail.forwards after the forward tab is tapped. It
 * highlights the forward tab and dims the comment tab. The first time, it builds the adapter and
 * stores it in the view's comment-adapter slot; later runs reuse the stored adapter. It then
 * closes the loading dialog and records refresh state 2, which ForwardTabClickListener,
 * CommentAppendTask and DetailBindRunnable read.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class ForwardTabDelayedRunnable implements Runnable {
	
	private ForwardTabClickListener tabListener;
	
	ForwardTabDelayedRunnable(ForwardTabClickListener listener) {
		this.tabListener = listener;
	}
	
	@Override
	public final void run() {
		WeiboDetailPageView.getForwardList(tabListener.host.pageView).setTextColor(this.tabListener.host.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getCommentList(tabListener.host.pageView).setTextColor(this.tabListener.host.pageView.getResources().getColor(R.color.listsummarycolor));
		// The adapter is built only once, so later taps reuse it along with any pages
		// CommentAppendTask appended in state 2.
		if (WeiboDetailPageView.getCommentAdapter(tabListener.host.pageView) == null) {
			// With no forwards, the list keeps its current adapter, yet the state below still
			// becomes 2.
			if ((this.tabListener.host.detail.forwards != null) && (this.tabListener.host.detail.forwards.items.size() > 0)) {
				// The adapter wraps detail.forwards.items itself, so the see-more row added next
				// lands in the detail's own list.
				WeiboDetailPageView.setCommentAdapter(tabListener.host.pageView, new CommentListAdapter(this.tabListener.host.pageView, this.tabListener.host.activity, this.tabListener.host.detail.forwards.items));
				if ((this.tabListener.host.detail.forwards.items.size() > 0) && (this.tabListener.host.detail.forwards.more != null)) {
					WeiboDetailPageView.getCommentAdapter(tabListener.host.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.tabListener.host.pageView).getString(R.string.seemore)));
					WeiboDetailPageView.setNextPageAction(this.tabListener.host.pageView, this.tabListener.host.detail.forwards.more);
				}
				WeiboDetailPageView.getDetailList(tabListener.host.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(tabListener.host.pageView));
			}
		} else {
			WeiboDetailPageView.getDetailList(tabListener.host.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(tabListener.host.pageView));
		}
		WeiboDetailPageView.getLoadingDialog(tabListener.host.pageView).dismiss();
		// The state is set last, so ForwardTabClickListener ignores repeated taps on this tab from
		// now on.
		WeiboDetailPageView.setRefreshState(tabListener.host.pageView, (byte)2);
	}
}
