package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListView;

final class CloseClickListener2 implements DialogInterface.OnClickListener {
  private ErrorDialogTask2 task;

  CloseClickListener2(ErrorDialogTask2 paramErrorDialogTask2) {
    this.task = paramErrorDialogTask2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    CListView.getActivity(this.task.loader.listView).finish();
  }
}
