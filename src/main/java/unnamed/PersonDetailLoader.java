package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable
{
  final PersonDetailPageView view;

  public PersonDetailLoader(PersonDetailPageView pPersonDetailPageView)
  {
    this.view = pPersonDetailPageView;
  }

  @Override
  public final void run()
  {
    if (!PersonDetailPageView.isLoading(this.view))
    {
      PersonDetailPageView.setLoading(this.view, true);
      AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
      try {
        PersonDetailPageView.setPageData(this.view, AppUtils.loadPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageAction(this.view).zid, PersonDetailPageView.getPageAction(this.view).actionId, "", PersonDetailPageView.getPageAction(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPageAction(this.view), true));
        AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
        if (!PersonDetailPageView.getPageData(this.view).userProfile.success)
        {
          StatusInfo _status = PersonDetailPageView.getPageData(this.view).userProfile;
          PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailPostRunnable(this, _status));
          return;
        }
        PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageData(this.view).header.info);
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getProgressDialog(this.view).dismiss();
      }
      catch (Exception _e) 
      {
        _e.printStackTrace();
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getProgressDialog(this.view).dismiss();
        PersonDetailPageView.getUiHandler(this.view).post(new LoadErrorDialogRunnable(this, _e));
      }
    }
  }
}
