/*
 * Receives activity results for an ActionView and drops any result other than RESULT_OK.
 */
package unnamed;

import android.app.Activity;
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
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(resultCode != Activity.RESULT_OK)
            return;
        // While busy is false the form has not been laid out yet, so the result is stored with
        // validated set and ActionViewLayoutRunnable replays it after layout; otherwise it is
        // handled at once.
        if(!ActionView.isBusy(view))
        {
            ActionView.setRequestCode(view, requestCode);
            ActionView.setResultCode(view, resultCode);
            ActionView.setPendingIntent(view, intent);
            ActionView.setValidated(view, Boolean.valueOf(true));
            return;
        } else
        {
            ActionView.setValidated(view, Boolean.valueOf(false));
            view.handleResult(requestCode, resultCode, intent);
            return;
        }
    }
}
