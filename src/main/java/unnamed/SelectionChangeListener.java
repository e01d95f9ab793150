package unnamed;

import android.widget.CompoundButton;

import com.pelvazo.app.client1471151.view.ActionView;

public final class SelectionChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    private ActionView view;
    private FormItem item;

    public SelectionChangeListener(ActionView actionView, FormItem formItem)
    {
        view = actionView;
        item = formItem;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag)
    {
        int i = 0;
        OptionEntry catalogitem = (OptionEntry)compoundButton.getTag();
        if(flag)
        {
            boolean found = false;
            if(ActionView.getCheckedItems(view) != null && ActionView.getCheckedItems(view).size() > 0)
            {
                for(; i < ActionView.getCheckedItems(view).size(); i++)
                {
                    if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id))
                        found = true;
                    if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id) && ("," + ((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).value).indexOf("," + catalogitem.value + ",") < 0)
                    {
                        ActionLabelPair pair1 = (ActionLabelPair)ActionView.getCheckedItems(view).get(i);
                        pair1.value = pair1.value + catalogitem.value + ",";
                    }
                }
            }
            if(!found)
            {
                ActionView.getCheckedItems(view).add(new ActionLabelPair(view, item.id, catalogitem.value + ","));
            }
        } else
        {
            for(; i < ActionView.getCheckedItems(view).size(); i++)
            {
                if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id) && ("," + ((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).value).indexOf("," + catalogitem.value + ",") >= 0)
                {
                    ActionLabelPair pair1 = (ActionLabelPair)ActionView.getCheckedItems(view).get(i);
                    pair1.value = ("," + pair1.value).replace("," + catalogitem.value + ",", ",").substring(1);
                }
            }
        }
    }
}
