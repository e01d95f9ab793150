/*
 * Click handler for the more button under the person page's tweet list. It runs the page's more
 * action, and is attached only when that action is non-null.
 */
package unnamed;

import android.view.View;

final class OpenMoreTweetsListener
  implements View.OnClickListener
{
  private PersonDetailContentUpdater updater;
  private TweetPage page;

  OpenMoreTweetsListener(PersonDetailContentUpdater updater, TweetPage page)
  {
    this.updater = updater;
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.executeAction(this.updater.activity, this.page.more, null);
  }
}
