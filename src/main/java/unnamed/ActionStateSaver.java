/*
 * Saves the current value of each form field into a Bundle under the field's form item id.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelvazo.app.client1471151.view.ActionView;

import java.util.Iterator;

public final class ActionStateSaver implements BundleCallback
{
    private ActionView view;

    public ActionStateSaver(ActionView actionView)
    {
        view = actionView;
    }

    @Override
    public final void handleBundle(Bundle bundle)
    {
        for(Iterator iterator = ActionView.getFieldViews(view).iterator(); iterator.hasNext();)
        {
            ActionItemHolder holder = (ActionItemHolder)iterator.next();
            // EditText text is stored as a String and a Spinner selection as an int position;
            // fields of other view types are not saved, and two fields with the same id overwrite
            // each other.
            if(holder.view instanceof EditText)
                bundle.putString(holder.item.id, ((EditText)holder.view).getText().toString());
            else
            if(holder.view instanceof Spinner)
                bundle.putInt(holder.item.id, ((Spinner)holder.view).getSelectedItemPosition());
        }

    }
}
