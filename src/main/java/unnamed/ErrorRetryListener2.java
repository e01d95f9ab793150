/*
 * Positive-button handler for the person page's load-error dialog. It retries the load in the
 * background.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable errorDialog;

  ErrorRetryListener2(LoadErrorDialogRunnable errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Starts the view's load task on a new thread, then shows the loading dialog again while that
    // thread runs.
    new Thread(PersonDetailPageView.getLoadTask(this.errorDialog.detailLoader.view)).start();
    PersonDetailPageView.getLoadingDialog(this.errorDialog.detailLoader.view).show();
  }
}
