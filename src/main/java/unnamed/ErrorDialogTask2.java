/*
 * Runs on the UI thread after DataLoader throws, showing an alert with the exception message and
 * Retry and Close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

final class ErrorDialogTask2 implements Runnable {
  final DataLoader loader;
  private Exception error;

  ErrorDialogTask2(DataLoader loader, Exception error) {
    this.loader = loader;
    this.error = error;
  }

  public final void run() {
    try {
      // Retry reruns the load task on a new thread and Close finishes the activity; a failure
      // while showing the dialog is dropped.
      new AlertDialog.Builder(CListView.getActivity(this.loader.listView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener3(this)).setNegativeButton(R.string.close, new CloseClickListener2(this)).show();
      return;
    }
    catch (Exception e) {
    }
  }
}
