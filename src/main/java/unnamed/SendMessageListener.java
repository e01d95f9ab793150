package unnamed;

import android.view.View;

final class SendMessageListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private FriendshipInfo action;

  SendMessageListener(PersonDetailContentUpdater paramPersonDetailContentUpdater, FriendshipInfo action)
  {
    this.updater = paramPersonDetailContentUpdater;
    this.action = action;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.executeAction(this.updater.activity, this.action.action, null);
  }
}
