/*
 * Click handler for one form action button: it passes the ActionView, the clicked view's context,
 * the button's action and the config's form item list to ActionView.submitForm.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements android.view.View.OnClickListener
{
    private ActionViewLayoutRunnable runnable;

    private ActionInfo action;

    private ArrayList formItems;

    ActionButtonClickListener(ActionViewLayoutRunnable layoutRunnable, ActionInfo actionInfo, ArrayList formItems)
    {
        runnable = layoutRunnable;
        action = actionInfo;
        this.formItems = formItems;
    }

    public final void onClick(View view)
    {
        ActionView.submitForm(runnable.view, view.getContext(), action, formItems);
    }
}
