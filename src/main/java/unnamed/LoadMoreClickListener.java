/*
 * Click handler on a see-more row. It shows the page's loading dialog and starts the view's reload
 * runnable on a new thread, so that work runs off the UI thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener {
	
	private CommentListAdapter adapter;

	
	LoadMoreClickListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		WeiboDetailPageView.getLoadingDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getReloadRunnable(this.adapter.pageView)).start();
	}
}
