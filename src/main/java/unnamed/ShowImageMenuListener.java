/*
 * Menu handler that toggles the ShowImg integer in the htmlshow preferences, sets the matching
 * item title and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public ShowImageMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The default is 1, so the first click stores 0, and each later click alternates between 0
        // and 1.
        int showImage = (prefs.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", showImage);
        // Committed synchronously before the reload thread is started.
        editor.commit();
        String title = showImage == 0 ? ContentShowView.getActivity(contentView).getString(R.string.showpic_on) : ContentShowView.getActivity(contentView).getString(R.string.showpic_off);
        item.setTitle(title);
        ContentShowView.setLoadState(contentView, 1);
        (new Thread(contentView.loadRunnable)).start();
        return false;
    }
}
