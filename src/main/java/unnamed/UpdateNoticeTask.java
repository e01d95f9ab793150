/*
 * Shows a notice dialog with the fetched message. When the download URL is empty, the buttons
 * switch from the update and later labels to do-not-remind and remind-later labels. The positive
 * button goes to NotifyClickListener, which can read the ID, URL and date fields kept here, and
 * the negative button does nothing.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;

final class UpdateNoticeTask
        implements Runnable
{

    UpdateNoticeTask(StartUpLoader startUp, String downloadUrl, String message, String notifyId, String notifyDate)
    {
        this.startUp = startUp;
        this.downloadUrl = downloadUrl;
        this.message = message;
        this.notifyId = notifyId;
        this.notifyDate =notifyDate; 
    }

    @Override
    public final void run()
    {
    	String positiveText = startUp.activity.getString(R.string.update);
    	String negativeText = startUp.activity.getString(R.string.later);
    	// An empty download URL means a plain notice with nothing to update, so the button labels
    	// change.
    	if (downloadUrl.equals(""))
    	{
    		positiveText = startUp.activity.getString(R.string.notremind);
    		negativeText = startUp.activity.getString(R.string.laterremind);
    	}
        (new AlertDialog.Builder(startUp.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.notice).setMessage(message).setPositiveButton(positiveText, new NotifyClickListener(this)).setNegativeButton(negativeText, new EmptyClickListener2(this)).show();
    }

    final StartUpLoader startUp;
    /**
     * Package-visible, together with downloadUrl and notifyDate, so the positive button's listener
     * can read them.
     */
    final String notifyId;
    final String downloadUrl;
    private String message;
    final String notifyDate;
}
