/*
 * Loads the action's form config into the ActionView, then either shows a status or error dialog
 * or goes on to load the form.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionSubmitRunnable
    implements Runnable
{
    final ActionView view;

    public ActionSubmitRunnable(ActionView actionview)
    {
        view = actionview;
    }

    public final void run()
    {
        try
        {
            ActionView.setConfig(view, AppUtils.getActionShow(ActionView.getActivity(view), ActionView.getActionItem(view).zid, ActionView.getActionItem(view).actionId, ActionView.getActionItem(view).sourceId, ActionView.getActionItem(view).actionParam, ActionView.getActionItem(view), false));
            // The progress dialog is dismissed here and again in the catch block, so it closes
            // however loading ends.
            ActionView.getProgressDialog(view).dismiss();
            if(!ActionView.getConfig(view).status.success)
            {
                StatusInfo statusinfo = ActionView.getConfig(view).status;
                // Dialogs are posted through view.handler rather than shown directly from this
                // runnable.
                view.handler.post(new ActionStatusDialogRunnable(this, statusinfo));
            } else
            {
                ActionView.postLoad(view);
                // Busy is set only after postLoad; ActionResultHandler checks this flag before it
                // handles a result directly.
                ActionView.setBusy(view, Boolean.valueOf(true));
            }
        }
        catch(Exception exception)
        {
            ActionView.getProgressDialog(view).dismiss();
            view.handler.post(new ActionErrorDialog(this, exception));
        }
    }
}
