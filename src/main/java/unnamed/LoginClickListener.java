/*
 * Dialog button that opens LoginActivity with the isExtends extra set to true, using request code
 * 1 so the activity gets the result back.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.LoginActivity;

final class LoginClickListener
        implements android.content.DialogInterface.OnClickListener
{

    LoginClickListener(LoginPromptTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(task.startUp.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        task.startUp.activity.startActivityForResult(intent, 1);
    }

    private LoginPromptTask task;
}
