/*
 * Click handler that passes every click to the content view's reload method, holding only the view
 * it was built with.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentReloadClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public ContentReloadClickListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final void onClick(View v) {
        contentView.reload();
    }
}
