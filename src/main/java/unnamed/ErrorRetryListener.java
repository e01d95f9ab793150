package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
	private LoadErrorDialog outer;

  ErrorRetryListener(LoadErrorDialog paramLoadErrorDialog)
  {
  	  this.outer=paramLoadErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListGridView.getProgressDialog(this.outer.requestRunnable.gridView).show();
    Thread localThread = new Thread(CListGridView.getLoadTask(this.outer.requestRunnable.gridView));
    localThread.start();
  }
}
