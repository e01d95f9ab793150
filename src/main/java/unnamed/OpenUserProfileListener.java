package unnamed;

import android.view.View;

final class OpenUserProfileListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private UserInfo item;

  OpenUserProfileListener(PersonDetailContentUpdater paramPersonDetailContentUpdater, UserInfo item)
  {
    this.updater = paramPersonDetailContentUpdater;
    this.item = item;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.executeAction(this.updater.activity, item.tweetItem.actionItem, null);
  }
}
