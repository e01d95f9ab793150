/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, retitles the item and
 * reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public NightModeMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean nightMode = prefs.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !nightMode);
        // commit() writes synchronously, so the new value is stored before the reload starts.
        editor.commit();
        // After night mode is switched on, the item offers day mode; after it is switched off, the
        // item offers night mode.
        String title = !nightMode ? ContentShowView.getActivity(contentView).getString(R.string.daymode) : ContentShowView.getActivity(contentView).getString(R.string.nightmode);
        item.setTitle(title);
        // The load state is set before the load thread starts.
        ContentShowView.setLoadState(contentView, 1);
        (new Thread(contentView.loadRunnable)).start();
        return false;
    }
}
