package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class ErrorCloseListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable errorDialog;

  ErrorCloseListener(LoadErrorDialogRunnable paramLoadErrorDialogRunnable)
  {
    this.errorDialog = paramLoadErrorDialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    PersonDetailPageView.getActivity(this.errorDialog.detailLoader.view).finish();
  }
}
