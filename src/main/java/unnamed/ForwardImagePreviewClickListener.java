/*
 * Opens ImageViewDialogActivity for the reposted tweet's picture. The picture string goes in the
 * "SourceID" extra, and DetailBindRunnable attaches this listener only when that string is
 * non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;

final class ForwardImagePreviewClickListener implements View.OnClickListener {
	
	private DetailBindRunnable host;
	private Tweet post;
	
	ForwardImagePreviewClickListener(DetailBindRunnable host, Tweet tweet) {
		this.host = host;
		this.post = tweet;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.host.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.post.image.pic);
		this.host.activity.startActivity(intent);
	}
}
