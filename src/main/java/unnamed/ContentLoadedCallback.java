/*
 * Runs on the view's UI handler after ContentLoadTask succeeds and passes that task's view to
 * ContentShowView.runLoadContent.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

final class ContentLoadedCallback implements Runnable {
	private ContentLoadTask task;
	ContentLoadedCallback(ContentLoadTask task) {
		this.task = task;
	}
	@Override
	public final void run() {
		ContentShowView.runLoadContent(this.task.view);			
	}
}
