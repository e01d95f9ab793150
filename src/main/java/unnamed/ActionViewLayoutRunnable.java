/*
 * Builds the ActionView's form from its loaded config, then replays any activity result that
 * arrived before the form existed. A formType of 0 gets one field per form item and a row of
 * action buttons; any other formType is passed whole to addSection. Both paths then update the
 * header title, set the busy flag and, if ActionResultHandler stored a result, pass it to
 * handleResult once.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

import java.util.ArrayList;

public final class ActionViewLayoutRunnable
    implements Runnable
{
    final ActionView view;

    public ActionViewLayoutRunnable(ActionView actionView)
    {
        view = actionView;
    }

    public final void run()
    {
        if(ActionView.getConfig(view).formType == 0)
        {
            int count = ActionView.getConfig(view).items.size();
            for(int j = 0; j < count; j++)
                try
                {
                    // Each field is given its index j; a field that throws is skipped, and the
                    // loop goes on with the rest.
                    ActionView.addField(view, ActionView.getActionLayout(view), (FormItem)ActionView.getConfig(view).items.get(j), j);
                }
                catch(Exception exception) { }

            // Called once after the loop, so every field has been added before spinner listeners
            // are bound.
            ActionView.bindSpinnerListeners(view);
            LinearLayout buttonRow = new LinearLayout(ActionView.getActivity(view));
            buttonRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            // The button row fills the parent's width and keeps its buttons at the top right.
            buttonRow.setGravity(Gravity.TOP | Gravity.RIGHT);
            if(ActionView.getConfig(view).actions != null && ActionView.getConfig(view).actions.size() > 0)
            {
                for(int k = 0; k < ActionView.getConfig(view).actions.size(); k++)
                {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.detail_button);
                    button.setTextColor(view.getResources().getColor(R.color.btncolor));
                    button.setText(((ActionInfo)ActionView.getConfig(view).actions.get(k)).actionName);
                    ActionInfo action = (ActionInfo)ActionView.getConfig(view).actions.get(k);
                    ArrayList formItems = ActionView.getConfig(view).items;
                    // Each listener keeps its own action, and all of them share the config's item
                    // list.
                    button.setOnClickListener(new ActionButtonClickListener(this, action, formItems));
                    buttonRow.addView(button, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // The row is removed before it is added again, because addView fails on a view
                    // that already has a parent; this leaves one copy of the row as the layout's
                    // last child.
                    ActionView.getActionLayout(view).removeView(buttonRow);
                    ActionView.getActionLayout(view).addView(buttonRow, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        } else
        {
            ActionView.addSection(view, ActionView.getActionLayout(view), ActionView.getConfig(view));
        }
        ActionView.getActivity(view).updateHeader(ActionView.getConfig(view).title, null);
        ActionView.setBusy(view, Boolean.valueOf(true));
        if(ActionView.isValidated(view))
        {
            // Validated is cleared after the replay, so a stored result is used only once.
            view.handleResult(ActionView.getRequestCode(view), ActionView.getResultCode(view), ActionView.getPendingIntent(view));
            ActionView.setValidated(view, Boolean.valueOf(false));
        }
    }
}
