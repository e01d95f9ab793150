/*
 * Menu handler that opens the content's original URL through an ACTION_VIEW intent, letting
 * whichever app handles that URI show it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OpenInBrowserMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // With no original URL, the click does nothing.
        if (ContentShowView.getOriginalUrl(contentView) != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(ContentShowView.getOriginalUrl(contentView)));
            ContentShowView.getActivity(contentView).startActivity(intent);
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
