/*
 * Posted to the UI handler when loading the detail view throws. It shows an alert with the
 * exception's message; its retry and close buttons get listeners built from this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

final class WeiboLoadErrorDialogRunnable
  implements Runnable
{
  /**
   * Package-visible so the button listeners can reach the loader and its view.
   */
  final WeiboDetailLoader2 detailLoader;
  private Exception error;

  WeiboLoadErrorDialogRunnable(WeiboDetailLoader2 detailLoader, Exception error)
  {
    this.detailLoader = detailLoader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is printed and otherwise ignored.
    try {
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.detailLoader.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new StartThreadOnClickListener(this)).setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
      return;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
