package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable errorDialog;

  ErrorRetryListener2(LoadErrorDialogRunnable paramLoadErrorDialogRunnable)
  {
    this.errorDialog = paramLoadErrorDialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(PersonDetailPageView.getLoadTask(this.errorDialog.detailLoader.view)).start();
    PersonDetailPageView.getLoadingDialog(this.errorDialog.detailLoader.view).show();
  }
}
