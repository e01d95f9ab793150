/*
 * Caches the text views of a forum-post card row so MixedListAdapter can refill a recycled view.
 */
package unnamed;

import android.widget.TextView;

final class ForumViewHolder
{
  TextView creator;
  TextView createTime;
  TextView title;
  TextView pageView;
  TextView replyNumber;

  private ForumViewHolder(MixedListAdapter adapter) {
  }

  ForumViewHolder(MixedListAdapter adapter, byte marker) {
    this(adapter);
  }
}
