/*
 * Click handler that starts a DownloadImageTask for the image source id of the adapter's activity;
 * the id is read at click time.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.ImageViewerActivity;

final class ImageSaveClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	ImageSaveClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new DownloadImageTask(adapter.activity,
				ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
