/*
 * Fetches the person page data through AppUtils.getContentPage and routes the outcome. A
 * successful status goes to requestDetail; an unsuccessful one is posted for a choice dialog; an
 * exception is posted for an error dialog. The view's loading flag stops a second run from
 * starting while one is in progress. Dialogs are posted through the view's UI handler.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable
{
  /**
   * Package-visible so the posted runnables and dialog listeners can reach the page view.
   */
  final PersonDetailPageView view;

  public PersonDetailLoader(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // If a load is already marked in progress, this run returns without doing anything.
    if (!PersonDetailPageView.isLoading(this.view))
    {
      PersonDetailPageView.setLoading(this.view, true);
      AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
      try {
        // The request uses the data item's zid, actionId and actionParam. The result is stored on
        // the view before its status is read.
        PersonDetailPageView.setPersonData(this.view, AppUtils.getContentPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDataItem(this.view).zid, PersonDetailPageView.getDataItem(this.view).actionId, "", PersonDetailPageView.getDataItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getDataItem(this.view), true));
        AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
        // An unsuccessful status is handed to the UI thread for the choice dialog, and the method
        // returns early.
        if (!PersonDetailPageView.getPersonData(this.view).statusInfo.success)
        {
          StatusInfo status = PersonDetailPageView.getPersonData(this.view).statusInfo;
          PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailPostRunnable(this, status));
          return;
        }
        // Only after cObject.weiboPersonal is passed to requestDetail are the flag cleared and the
        // loading dialog dismissed.
        PersonDetailPageView.requestDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPersonData(this.view).cObject.weiboPersonal);
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getLoadingDialog(this.view).dismiss();
      }
      catch (Exception e) 
      {
        // An exception clears the flag and dismisses the dialog before the error dialog is posted.
        // This lets its retry button start a new load.
        e.printStackTrace();
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getLoadingDialog(this.view).dismiss();
        PersonDetailPageView.getUiHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
      }
    }
  }
}
