/*
 * Menu handler that toggles the NoOptimize integer in the htmlshow preferences between 0 and 1,
 * updates the item title and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class OptimizeModeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OptimizeModeMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Adding 1 modulo 2 flips the value: a missing key reads 0 and becomes 1, and a stored 1
        // becomes 0.
        int noOptimize = (prefs.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", noOptimize);
        // commit() writes synchronously, so the value is stored before the reload thread starts.
        editor.commit();
        String title = noOptimize == 0 ? ContentShowView.getActivity(contentView).getString(R.string.optimizationmode_off) : ContentShowView.getActivity(contentView).getString(R.string.optimizationmode_on);
        item.setTitle(title);
        // Setting the load state and starting a fresh loadRunnable thread reloads the content
        // after the change.
        ContentShowView.setLoadState(contentView, 1);
        (new Thread(contentView.loadRunnable)).start();
        return false;
    }
}
