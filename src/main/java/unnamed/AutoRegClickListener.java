/*
 * Shows the auto-registration flow: pressing this button in the login prompt dialog starts an
 * AutoRegisterTask for the startup activity.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegClickListener
        implements android.content.DialogInterface.OnClickListener
{

    AutoRegClickListener(LoginPromptTask loginprompttask)
    {
        task = loginprompttask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        (new AutoRegisterTask(task.startUp.activity)).execute();
    }

    private LoginPromptTask task;
}
