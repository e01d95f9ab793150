package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
  private ErrorDialogTask2 task;

  RetryClickListener3(ErrorDialogTask2 paramErrorDialogTask2) {
    this.task = paramErrorDialogTask2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    new Thread(CListView.getLoadTask(this.task.loader.listView)).start();
  }
}
