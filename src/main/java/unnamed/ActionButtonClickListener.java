package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements android.view.View.OnClickListener
{
    private ActionViewLayoutRunnable runnable;

    private ActionInfo action;

    private ArrayList list;

    ActionButtonClickListener(ActionViewLayoutRunnable layoutRunnable, ActionInfo actionInfo, ArrayList arraylist)
    {
        runnable = layoutRunnable;
        action = actionInfo;
        list = arraylist;
    }

    public final void onClick(View view)
    {
        ActionView.submitForm(runnable.view, view.getContext(), action, list);
    }
}
