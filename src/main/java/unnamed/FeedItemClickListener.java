package unnamed;

import android.view.View;

final class FeedItemClickListener
  implements View.OnClickListener
{
  private PersonFeedAdapter adapter;
  private Tweet2 feed;

  FeedItemClickListener(PersonFeedAdapter paramPersonFeedAdapter, Tweet2 feed)
  {
    this.adapter = paramPersonFeedAdapter;
    this.feed = feed;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.executeAction(this.adapter.activity, this.feed.actionItem, null);
  }
}
