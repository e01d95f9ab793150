/*
 * Handles a pick in a dialog built from a status's suggested actions. A position below the list
 * size runs the matching action; the position just past the end starts a reload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] labels;
    private ContentShowView view;
    private StatusInfo status;

    public ActionClickListener2(ContentShowView view, StatusInfo status,
                                Context context, CharSequence[] labels) {
        this.view = view;
        this.status = status;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        label0: {
            // Positions 0 to size-1 map one-to-one onto suggestActionItems, so with 3 suggestions,
            // which=1 runs the second action.
            if (which < status.suggestActionItems.size()) {
                ActionInfo action = status.suggestActionItems.get(which);
                // The stored context is cast to Activity here, so it must be one.
                ActionLauncher.executeAction((Activity) context, action, null);
            } else {
                // Position size is the extra retry entry and does nothing when noRetry is set; any
                // higher position is ignored. The reload runs loadRunnable on a new thread, off
                // the dialog's UI thread.
                if (which == status.suggestActionItems.size() && !status.noRetry) {
                    (new Thread(view.loadRunnable)).start();
                    break label0;
                }
            }
        }
    }
}
