/*
 * Resume callback that reloads the ContentShowView's web view each time resume is called.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentReloadListener implements ResumeCallback {
	private ContentShowView view;
	public ContentReloadListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void resume() {
		ContentShowView.getWebView(this.view).reload();
	}
}
