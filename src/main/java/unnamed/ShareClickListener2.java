/*
 * Click handler that starts ShareActivity, using the content view's activity as context and
 * passing the action item and the page title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ShareActivity;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener {
    private ContentShowView contentView;
    private ActionInfo action;
    private PageDetail pageInfo;

    public ShareClickListener2(ContentShowView view, ActionInfo action, PageDetail pageInfo) {
        contentView = view;
        this.action = action;
        this.pageInfo = pageInfo;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ContentShowView.getActivity(contentView), ShareActivity.class);
        // Because ActionInfo is passed as an intent extra, it must be Parcelable or Serializable.
        intent.putExtra("ActionItem", action);
        // pageInfo must be non-null when the click arrives.
        intent.putExtra("Title", pageInfo.title);
        ContentShowView.getActivity(contentView).startActivity(intent);
    }
}
