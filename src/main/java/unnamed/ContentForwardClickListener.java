/*
 * Click handler that asks the content view to go forward; whether that is possible is decided
 * inside ContentShowView.goForward.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public ContentForwardClickListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final void onClick(View v) {
        contentView.goForward();
    }
}
