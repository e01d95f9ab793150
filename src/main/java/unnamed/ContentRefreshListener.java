/*
 * Callback that, when executed, updates the activity header from the content the ContentShowView
 * currently holds.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentRefreshListener implements VoidCallback {
	private ContentShowView view;
	public ContentRefreshListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void execute() {
		ContentShowView.getActivity(this.view).updateHeader(ContentShowView.getContent(this.view));
	}
}
