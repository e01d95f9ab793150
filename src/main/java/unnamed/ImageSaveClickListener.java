package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.ImageViewerActivity;

final class ImageSaveClickListener implements View.OnClickListener {
	private MenuBarAdapter viewer;

	ImageSaveClickListener(MenuBarAdapter viewer) {
		this.viewer = viewer;
	}

	public final void onClick(View v) {
		new DownloadImageTask(viewer.activity,
				ImageViewerActivity.getSourceId(viewer.activity)).execute();
	}
}
