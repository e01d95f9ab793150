/*
 * Click handler for a reposted message's picture. It starts ImageViewDialogActivity from the
 * adapter's context, with the repost's picture URL as SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;

final class ReTweetImageListener implements View.OnClickListener {
	private ModuleAdapter adapter;
	private ContentCard item;

	ReTweetImageListener(ModuleAdapter adapter, ContentCard item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.cObject.weiboTimelineItem.reTweet.picture);
		adapter.context.startActivity(intent);
	}
}
