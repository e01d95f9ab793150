package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;
import com.pelvazo.app.client1471151.ImageViewerActivity;

/**
 * 图片对话框的进入按钮：在图片浏览器中打开原图
 */
public final class EnterClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public EnterClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// Uses the same SourceID key that ImageViewerActivity reads.
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// Closes the dialog after starting the viewer, so Back from the viewer skips the dialog.
		activity.finish();
	}
}
