package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] sequences;
    private ContentShowView view;
    private StatusInfo actionList;

    public ActionClickListener2(ContentShowView view, StatusInfo actionList,
                                Context context, CharSequence[] sequences) {
        this.view = view;
        this.actionList = actionList;
        this.context = context;
        this.sequences = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        label0: {
            if (which < actionList.suggestActionItems.size()) {
                ActionInfo action = (ActionInfo) actionList.suggestActionItems.get(which);
                ActionLauncher.executeAction((Activity) context, action, null);
            } else {
                if (which == actionList.suggestActionItems.size() && !actionList.noRetry) {
                    (new Thread(view.loadRunnable)).start();
                    break label0;
                }
                CharSequence[] items = sequences;
            }
        }
    }
}
