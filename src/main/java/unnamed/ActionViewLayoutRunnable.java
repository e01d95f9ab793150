package unnamed;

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
            int i = ActionView.getConfig(view).items.size();
            for(int j = 0; j < i; j++)
                try
                {
                    ActionView.addField(view, ActionView.getActionLayout(view), (FormItem)ActionView.getConfig(view).items.get(j), j);
                }
                catch(Exception exception) { }

            ActionView.bindSpinnerListeners(view);
            LinearLayout linearlayout = new LinearLayout(ActionView.getActivity(view));
            linearlayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
            linearlayout.setOrientation(0);
            linearlayout.setGravity(53);
            if(ActionView.getConfig(view).actions != null && ActionView.getConfig(view).actions.size() > 0)
            {
                for(int k = 0; k < ActionView.getConfig(view).actions.size(); k++)
                {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.detail_button);
                    button.setTextColor(view.getResources().getColor(R.color.btncolor));
                    button.setText(((ActionInfo)ActionView.getConfig(view).actions.get(k)).actionName);
                    ActionInfo actioninfo = (ActionInfo)ActionView.getConfig(view).actions.get(k);
                    ArrayList arraylist = ActionView.getConfig(view).items;
                    button.setOnClickListener(new ActionButtonClickListener(this, actioninfo, arraylist));
                    linearlayout.addView(button, new android.widget.LinearLayout.LayoutParams(-2, -2));
                    ActionView.getActionLayout(view).removeView(linearlayout);
                    ActionView.getActionLayout(view).addView(linearlayout, new android.widget.LinearLayout.LayoutParams(-1, -2));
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
            view.handleResult(ActionView.getRequestCode(view), ActionView.getResultCode(view), ActionView.getPendingIntent(view));
            ActionView.setValidated(view, Boolean.valueOf(false));
        }
    }
}
