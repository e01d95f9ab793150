/*
 * Opens a retweeted message's picture in ImageViewDialogActivity, putting the picture value under
 * the "SourceID" extra. FeedImageClickListener does the same for a post's own picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;

final class RetweetImageClickListener
  implements View.OnClickListener
{
  private PersonFeedAdapter adapter;
  private MessageInfo retweet;

  RetweetImageClickListener(PersonFeedAdapter adapter, MessageInfo reTweet)
  {
    this.adapter = adapter;
    this.retweet = reTweet;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.retweet.picture);
    this.adapter.activity.startActivity(intent);
  }
}
