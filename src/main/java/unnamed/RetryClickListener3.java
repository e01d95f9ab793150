/*
 * Retry button of the load-error dialog: it starts the list's load task again on a new background
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
  private ErrorDialogTask2 task;

  RetryClickListener3(ErrorDialogTask2 task) {
    this.task = task;
  }

  public final void onClick(DialogInterface dialog, int which) {
    new Thread(CListView.getLoadTask(this.task.loader.listView)).start();
  }
}
