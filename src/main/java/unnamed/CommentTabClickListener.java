/*
 * Click handler for the comment tab. If the refresh state is not already 1, it shows the loading
 * dialog and posts CommentTabDelayedRunnable on the view's UI handler to run 500 ms later; that
 * runnable swaps the list and sets state 1.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener {
	
	final DetailBindRunnable host;
	
	CommentTabClickListener(DetailBindRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
		if (WeiboDetailPageView.getRefreshState(this.host.pageView) != 1) {
			WeiboDetailPageView.getLoadingDialog(this.host.pageView).show();
			WeiboDetailPageView.getUiHandler(this.host.pageView).postDelayed(new CommentTabDelayedRunnable(this), 500L);
		}
	}
}
