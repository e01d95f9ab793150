/*
 * Click handler for the follow button on the person page. It runs the friendship entry's action
 * through ActionLauncher, using the updater's activity.
 */
package unnamed;

import android.view.View;

final class FollowButtonListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private FriendshipInfo friendship;

  FollowButtonListener(PersonDetailContentUpdater updater, FriendshipInfo friendship)
  {
    this.updater = updater;
    this.friendship = friendship;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.executeAction(this.updater.activity, this.friendship.action, null);
  }
}
