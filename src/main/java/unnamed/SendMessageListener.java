/*
 * Click handler for the message button on the person page. It is attached only when the
 * direct-message entry is enabled, and runs that entry's action through ActionLauncher.
 */
package unnamed;

import android.view.View;

final class SendMessageListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private FriendshipInfo directMessage;

  SendMessageListener(PersonDetailContentUpdater updater, FriendshipInfo directMessage)
  {
    this.updater = updater;
    this.directMessage = directMessage;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.executeAction(this.updater.activity, this.directMessage.action, null);
  }
}
