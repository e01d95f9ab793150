/*
 * Runnable posted to the UI thread that sets the launch text view to the first loading message.
 */
package unnamed;

import android.widget.TextView;

import com.pelvazo.app.client1471151.R;

final class LaunchTextUpdater
        implements Runnable
{

    LaunchTextUpdater(StartUpLoader loader)
    {
        startUp = loader;
    }

    @Override
    public final void run()
    {
        ((TextView)startUp.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
    }

    private StartUpLoader startUp;
}
