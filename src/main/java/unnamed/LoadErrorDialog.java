/*
 * Runnable posted to the grid's handler after a request exception. It shows an alert with the
 * exception's message: Retry reruns the load through ErrorRetryListener, and Close finishes the
 * activity through ErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridView;

final class LoadErrorDialog
  implements Runnable
{
  /**
   * Package visible so both button listeners can reach the grid through it.
   */
  final GridRequestRunnable requestRunnable;
  private Exception exception;

  LoadErrorDialog(GridRequestRunnable requestRunnable, Exception exception)
  {
    this.requestRunnable = requestRunnable;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    try
    {
		new AlertDialog.Builder(CListGridView.getActivity(this.requestRunnable.gridView))
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(this.exception.getMessage())
		.setPositiveButton(R.string.retry, new ErrorRetryListener(this))
		.setNegativeButton(R.string.close, new ErrorExitListener(this))
		.show();
    }
    catch (Exception e)
    {
    }
  }
}
