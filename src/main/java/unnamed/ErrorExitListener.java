package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

final class ErrorExitListener
  implements DialogInterface.OnClickListener
{
	private LoadErrorDialog outer;

  ErrorExitListener(LoadErrorDialog paramLoadErrorDialog)
  {
	  this.outer=paramLoadErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListGridView.getActivity(this.outer.requestRunnable.gridView).finish();
  }
}
