package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.main;

final class RetryClickListener2
        implements android.content.DialogInterface.OnClickListener
{

    RetryClickListener2(ErrorDialogTask errordialogtask)
    {
        task = errordialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AppUtils.printDebug("loadContent Start 5");
        main.setLoading(task.startUp.activity, true);
        (new Thread(main.getContentLoader(task.startUp.activity))).start();
    }

    private ErrorDialogTask task;
}
