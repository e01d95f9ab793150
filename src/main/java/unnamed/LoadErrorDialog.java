package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridView;

final class LoadErrorDialog
  implements Runnable
{
  final GridRequestRunnable requestRunnable;
  private Exception exception;

  LoadErrorDialog(GridRequestRunnable paramGridRequestRunnable, Exception paramException)
  {
    this.requestRunnable = paramGridRequestRunnable;
    this.exception = paramException;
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
    catch (Exception localException)
    {
    }
  }
}
