package unnamed;

import android.content.Intent;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionResultHandler
    implements ActivityResultHandler
{
    private ActionView view;

    public ActionResultHandler(ActionView actionView)
    {
        view = actionView;
    }

    @Override
    public final void handleActivityResult(int i, int j, Intent intent)
    {
        if(j != -1)
            return;
        if(!ActionView.isBusy(view))
        {
            ActionView.setRequestCode(view, i);
            ActionView.setResultCode(view, j);
            ActionView.setPendingIntent(view, intent);
            ActionView.setValidated(view, Boolean.valueOf(true));
            return;
        } else
        {
            ActionView.setValidated(view, Boolean.valueOf(false));
            view.handleResult(i, j, intent);
            return;
        }
    }
}
