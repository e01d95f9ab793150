/*
 * Close button of the load-error dialog: finishing the list view's activity ends the screen
 * instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListView;

final class CloseClickListener2 implements DialogInterface.OnClickListener {
  private ErrorDialogTask2 task;

  CloseClickListener2(ErrorDialogTask2 task) {
    this.task = task;
  }

  public final void onClick(DialogInterface dialog, int which) {
    CListView.getActivity(this.task.loader.listView).finish();
  }
}
