package unnamed;

import android.content.DialogInterface;

final class FinishClickListener2
        implements android.content.DialogInterface.OnClickListener
{

    FinishClickListener2(ErrorDialogTask errordialogtask)
    {
        task = errordialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        task.startUp.activity.finish();
    }

    private ErrorDialogTask task;
}
