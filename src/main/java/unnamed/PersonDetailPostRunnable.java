package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class PersonDetailPostRunnable
  implements Runnable
{
  private PersonDetailLoader detailLoader;
  private StatusInfo _status;

  PersonDetailPostRunnable(PersonDetailLoader paramPersonDetailLoader, StatusInfo paramStatusInfo)
  {
    this.detailLoader = paramPersonDetailLoader;
    this._status = paramStatusInfo;
  }

  @Override
  public final void run()
  {
    detailLoader.view.showChoiceDialog(PersonDetailPageView.getActivity(this.detailLoader.view), this._status);
  }
}
