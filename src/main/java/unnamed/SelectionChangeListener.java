/*
 * Keeps the ActionView's list of checked values in step with a multi-choice form field. Each
 * ActionLabelPair in that list pairs a form item id with that field's checked option values, held
 * as one comma-terminated string such as "a,b,".
 */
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

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        int i = 0;
        OptionEntry option = (OptionEntry)compoundButton.getTag();
        if(isChecked)
        {
            boolean found = false;
            if(ActionView.getCheckedItems(view) != null && ActionView.getCheckedItems(view).size() > 0)
            {
                for(; i < ActionView.getCheckedItems(view).size(); i++)
                {
                    // found is set by any pair for this item, so a new pair is added only when
                    // none exists yet.
                    if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id))
                        found = true;
                    // Prefixing a comma lets the search match whole values: for "a,b," it looks
                    // for ",c," in ",a,b,", and on a miss it appends, giving "a,b,c,".
                    if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id) && ("," + ((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).value).indexOf("," + option.value + ",") < 0)
                    {
                        ActionLabelPair pair = (ActionLabelPair)ActionView.getCheckedItems(view).get(i);
                        pair.value = pair.value + option.value + ",";
                    }
                }
            }
            if(!found)
            {
                ActionView.getCheckedItems(view).add(new ActionLabelPair(view, item.id, option.value + ","));
            }
        } else
        {
            for(; i < ActionView.getCheckedItems(view).size(); i++)
            {
                if(((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).label.equals(item.id) && ("," + ((ActionLabelPair)ActionView.getCheckedItems(view).get(i)).value).indexOf("," + option.value + ",") >= 0)
                {
                    ActionLabelPair pair = (ActionLabelPair)ActionView.getCheckedItems(view).get(i);
                    // Unchecking b turns ",a,b," into ",a,", and dropping the first character
                    // leaves "a,"; removing the last value leaves the pair in the list with an
                    // empty string.
                    pair.value = ("," + pair.value).replace("," + option.value + ",", ",").substring(1);
                }
            }
        }
    }
}
