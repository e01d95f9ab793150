/*
 * Positive-button handler for the load error dialog: it shows the grid's progress dialog again and
 * reruns the grid's load task in the background.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
	private LoadErrorDialog outer;

  ErrorRetryListener(LoadErrorDialog errorDialog)
  {
  	  this.outer=errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getProgressDialog(this.outer.requestRunnable.gridView).show();
    // A Thread can be started only once, so each retry wraps the same load task in a new Thread.
    new Thread(CListGridView.getLoadTask(this.outer.requestRunnable.gridView)).start();
  }
}
