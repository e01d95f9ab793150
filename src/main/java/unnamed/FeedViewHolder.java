/*
 * Caches the child views of one feed row, so an adapter can rebind a recycled row without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FeedViewHolder
{
  ImageView avatar;
  TextView name;
  TextView content;
  ImageView picture;

  RelativeLayout reTweetLayout;
  TextView reTweetName;
  TextView reTweetContent;
  ImageView reTweetPicture;

  TextView createTime;
  TextView commentNumber;
  TextView forwardNumber;

  /**
   * The adapter argument is ignored; every field stays null until the adapter assigns it.
   */
  FeedViewHolder(PersonFeedAdapter adapter)
  {
  }

  FeedViewHolder(ModuleAdapter adapter)
  {
  }
}
