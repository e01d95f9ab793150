/*
 * Retry button of the error dialog: it marks the activity as loading, then reruns the content
 * loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.main;

final class RetryClickListener2
        implements android.content.DialogInterface.OnClickListener
{

    RetryClickListener2(ErrorDialogTask errorDialogTask)
    {
        task = errorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppUtils.printDebug("loadContent Start 5");
        // The flag is set before the thread starts, so other triggers that check isLoading do not
        // start a second load.
        main.setLoading(task.startUp.activity, true);
        (new Thread(main.getContentLoader(task.startUp.activity))).start();
    }

    private ErrorDialogTask task;
}
