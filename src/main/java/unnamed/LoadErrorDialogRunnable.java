/*
 * Posted to the UI handler when loading the person page throws. It shows an alert with the
 * exception's message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class LoadErrorDialogRunnable
  implements Runnable
{
  /**
   * Package-visible so the retry and close listeners can reach the page view through it.
   */
  final PersonDetailLoader detailLoader;
  private Exception exception;

  LoadErrorDialogRunnable(PersonDetailLoader detailLoader, Exception exception)
  {
    this.detailLoader = detailLoader;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is printed and otherwise ignored.
    try {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.detailLoader.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener2(this)).setNegativeButton(R.string.close, new ErrorCloseListener(this)).show();
      return;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
