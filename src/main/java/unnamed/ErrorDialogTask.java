/*
 * Shows a failed startup load's exception message in a dialog with two choices: retry the content
 * load or close the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;

final class ErrorDialogTask
        implements Runnable
{

    ErrorDialogTask(StartUpLoader startUpLoader, Exception e)
    {
        startUp = startUpLoader;
        exception = e;
    }

    @Override
    public final void run()
    {
        (new AlertDialog.Builder(startUp.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener2(this)).setNegativeButton(R.string.closeapp, new FinishClickListener2(this)).show();
    }

    private Exception exception;
    /**
     * Package-visible so the retry and finish listeners can reach the activity.
     */
    final StartUpLoader startUp;
}
