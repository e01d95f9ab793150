/*
 * Opens the tapped post's picture in ImageViewDialogActivity, passing the picture value under the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;

final class FeedImageClickListener
  implements View.OnClickListener
{
  private PersonFeedAdapter adapter;
  private Tweet2 feed;

  FeedImageClickListener(PersonFeedAdapter adapter, Tweet2 feed)
  {
    this.adapter = adapter;
    this.feed = feed;
  }

  @Override
  public final void onClick(View v)
  {
    // The adapter's activity is both the intent's context and the caller of startActivity.
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.feed.picture);
    this.adapter.activity.startActivity(intent);
  }
}
