/*
 * Click handler for the tweet-count column on the person page. It runs the user's tweetItem action
 * through ActionLauncher with the updater's activity.
 */
package unnamed;

import android.view.View;

final class OpenUserTweetsListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private UserInfo item;

  OpenUserTweetsListener(PersonDetailContentUpdater updater, UserInfo item)
  {
    this.updater = updater;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.executeAction(this.updater.activity, item.tweetItem.actionItem, null);
  }
}
