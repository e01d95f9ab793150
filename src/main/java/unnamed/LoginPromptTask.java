/*
 * Asks a user with no stored login to choose one of three dialog buttons: log in, register
 * manually, or register automatically.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;

final class LoginPromptTask
        implements Runnable
{

    LoginPromptTask(StartUpLoader loader)
    {
        startUp = loader;
    }

    @Override
    public final void run()
    {
    	// The message comes from the FirstStr string resource.
    	String regstr = startUp.activity.getString(R.string.FirstStr);
        (new AlertDialog.Builder(startUp.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).
        setMessage(regstr).setPositiveButton(R.string.login, new LoginClickListener(this)).setNeutralButton(R.string.unautoreg, new RegisterClickListener(this)).setNegativeButton(R.string.autoreg, new AutoRegClickListener(this)).show();
    }

    final StartUpLoader startUp;
}
