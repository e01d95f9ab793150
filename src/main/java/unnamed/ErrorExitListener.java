/*
 * Negative-button handler for the load error dialog: pressing it finishes the activity that hosts
 * the grid whose request failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

final class ErrorExitListener
  implements DialogInterface.OnClickListener
{
	private LoadErrorDialog outer;

  ErrorExitListener(LoadErrorDialog errorDialog)
  {
	  this.outer=errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getActivity(this.outer.requestRunnable.gridView).finish();
  }
}
