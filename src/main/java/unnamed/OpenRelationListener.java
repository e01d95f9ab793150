package unnamed;

import android.view.View;

final class OpenRelationListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private TweetPage list;

  OpenRelationListener(PersonDetailContentUpdater paramPersonDetailContentUpdater, TweetPage _ses2)
  {
    this.updater = paramPersonDetailContentUpdater;
    this.list = _ses2;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.executeAction(this.updater.activity, this.list.more, null);
  }
}
