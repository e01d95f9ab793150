/*
 * Dialog button that opens RegActivity with the isExtends extra set to true and request code 1,
 * mirroring the login button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.RegActivity;

final class RegisterClickListener
        implements android.content.DialogInterface.OnClickListener
{

    RegisterClickListener(LoginPromptTask loginPromptTask)
    {
        task = loginPromptTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(task.startUp.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        task.startUp.activity.startActivityForResult(intent, 1);
    }

    private LoginPromptTask task;
}
