/*
 * Back button handler for the content view: it steps back while the back stack has more than one
 * entry, and otherwise closes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class BackButtonClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public BackButtonClickListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final void onClick(View v) {
        // A single entry is the current page only, so there is nothing to go back to.
        if (ContentShowView.getBackStack(contentView).size() > 1) {
            contentView.goBack();
        } else {
            ContentShowView.getActivity(contentView).finish();
        }
    }
}
