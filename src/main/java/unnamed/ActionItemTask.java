/*
 * Looks up one action item for the given mode on a worker thread behind a cancelable spinner, then
 * launches the found action on the UI thread. The spinner is shown by the constructor, and the
 * context is cast to Activity later, so the task needs an Activity context.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;

public final class ActionItemTask extends AsyncTask {
  private ProgressDialog progressDialog = null;
  private Context context = null;
  private int mode = 0;

  @Override
  protected final Object doInBackground(Object[] params) {
    return this.fetchData();
  }

  @Override
  protected final void onPostExecute(Object result) {
    // A null result means the lookup failed or found nothing; the spinner is still dismissed, but
    // nothing is launched.
    ActionInfo action = (ActionInfo)result;
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }

    if (action != null) {
      ActionLauncher.executeAction((Activity) this.context, action, null);
    }
  }

  public ActionItemTask(Context context, int mode) {
    this.context = context;
    this.mode = mode;

    this.progressDialog = new ProgressDialog(context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(context.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private ActionInfo fetchData() {
    ActionInfo action = null;

    // This runs on the worker thread, so any exception is shown by posting an error dialog to the
    // UI thread, and the method returns null.
    try {
      action = AppUtils.getActionItem(this.context, false, this.mode).actionItem;
    }
    catch (Exception e) {
      e.printStackTrace();
      ((Activity) this.context).runOnUiThread(new ErrorDialogRunnable(null, (Activity) this.context, e.getMessage()));
    }

    return action;
  }

}
