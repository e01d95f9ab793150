/*
 * Row click handler for the person feed list. It runs the tapped item's action item through
 * ActionLauncher, with the adapter's activity and a null third argument.
 */
package unnamed;

import android.view.View;

final class FeedItemClickListener
  implements View.OnClickListener
{
  private PersonFeedAdapter adapter;
  private Tweet2 feed;

  FeedItemClickListener(PersonFeedAdapter adapter, Tweet2 feed)
  {
    this.adapter = adapter;
    this.feed = feed;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.executeAction(this.adapter.activity, this.feed.actionItem, null);
  }
}
