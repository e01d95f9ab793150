/*
 * Negative-button handler for the person page's load-error dialog. Choosing close finishes the
 * activity that hosts the page view.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class ErrorCloseListener
  implements DialogInterface.OnClickListener
{
  /**
   * Gives access to the loader, and through it to the page view.
   */
  private LoadErrorDialogRunnable errorDialog;

  ErrorCloseListener(LoadErrorDialogRunnable errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getActivity(this.errorDialog.detailLoader.view).finish();
  }
}
