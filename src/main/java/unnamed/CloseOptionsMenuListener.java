/*
 * Menu item handler that closes the activity's options menu and returns false, so the click is not
 * reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public CloseOptionsMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ContentShowView.getActivity(contentView).closeOptionsMenu();
        return false;
    }
}
