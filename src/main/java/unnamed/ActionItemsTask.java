/*
 * Fetches a zone's action items on a worker thread behind a cancelable spinner and launches the
 * first one when the fetch is done. Execute takes two parameters, each read through toString: the
 * first is parsed as an int and the second as a boolean, and both go to AppUtils.getZidItems. A
 * non-numeric first value throws inside the try and ends in an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;

public final class ActionItemsTask extends AsyncTask {
  private ProgressDialog progressDialog = null;
  private Context context = null;

  @Override
  protected final Object doInBackground(Object[] params) {
    return this.fetchList(params);
  }

  @Override
  protected final void onPostExecute(Object result) {
    ZoneInfo zone = (ZoneInfo)result;
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }

    // With several items, the whole list goes along in a fresh ZoneInfo inside a ContentHolder, so
    // the launched first action can reach the rest. With exactly one item, no holder is passed,
    // and a null or empty list launches nothing.
    if (zone != null && zone.actionItems != null && zone.actionItems.size() > 0) {
      if (zone.actionItems.size() > 1) {
        ZoneInfo zoneTmp = new ZoneInfo();
        zoneTmp.actionItems = zone.actionItems;
        ContentHolder contentHolder = new ContentHolder(true, zoneTmp, null);
        ActionLauncher.executeAction((Activity) this.context, (ActionInfo) zone.actionItems.get(0), contentHolder);
      }
      else {
        if (zone.actionItems.size() == 1) {
          ActionLauncher.executeAction((Activity) this.context, (ActionInfo) zone.actionItems.get(0), null);
        }
      }
    }
  }

  public ActionItemsTask(Context context) {
    this.context = context;

    this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private ZoneInfo fetchList(Object[] data) {
    ZoneInfo zone = null;

    // A failure shows an error dialog on the UI thread and leaves zone null, so onPostExecute only
    // dismisses the spinner.
    try {
      zone = AppUtils.getZidItems(this.context,
                                   Integer.parseInt(data[0].toString()),
                                   Boolean.parseBoolean(data[1].toString()),
                                   false);
    }
    catch (Exception e) {
      ((Activity) this.context).runOnUiThread(new ErrorDialogRunnable(null, (Activity) this.context, e.getMessage()));
    }

    return zone;
  }
}
