/*
 * Dialog button that ends startup by finishing the activity that belongs to the error dialog's
 * loader.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishClickListener2
        implements android.content.DialogInterface.OnClickListener
{

    FinishClickListener2(ErrorDialogTask errorDialogTask)
    {
        task = errorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        task.startUp.activity.finish();
    }

    private ErrorDialogTask task;
}
