/*
 * Click handler that opens ImageViewDialogActivity for a form item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;
import com.pelvazo.app.client1471151.view.ActionView;

public final class AttachImageClickListener implements android.view.View.OnClickListener
{
    private ActionView view;
    private FormItem item;

    public AttachImageClickListener(ActionView actionView, FormItem formItem)
    {
        view = actionView;
        item = formItem;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        // The item's hint field, not a separate URL field, supplies the SourceID extra here.
        intent.putExtra("SourceID", item.hint);
        ActionView.getActivity(view).startActivity(intent);
    }
}
