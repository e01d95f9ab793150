package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.view.ContentShowView;

final class ContentLoadErrorToast implements Runnable {
	private ContentLoadTask task;
	private Exception error;
	ContentLoadErrorToast(ContentLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	@Override
	public final void run() {
		// Creates a Toast, so this must run on a thread with a Looper, normally the UI thread.
		Toast.makeText(ContentShowView.getActivity(this.task.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
