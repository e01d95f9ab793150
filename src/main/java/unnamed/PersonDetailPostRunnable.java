/*
 * Runs on the UI handler after an unsuccessful load status. It asks the person page view to show
 * its choice dialog for that status, using the page's activity.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class PersonDetailPostRunnable
  implements Runnable
{
  private PersonDetailLoader detailLoader;
  private StatusInfo status;

  PersonDetailPostRunnable(PersonDetailLoader detailLoader, StatusInfo status)
  {
    this.detailLoader = detailLoader;
    this.status = status;
  }

  @Override
  public final void run()
  {
    detailLoader.view.showChoiceDialog(PersonDetailPageView.getActivity(this.detailLoader.view), this.status);
  }
}
