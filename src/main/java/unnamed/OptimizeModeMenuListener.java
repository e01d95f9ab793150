package unnamed;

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
        SharedPreferences sp = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", 0);
        SharedPreferences.Editor e = sp.edit();
        int t = (sp.getInt("NoOptimize", 0) + 1) % 2;
        e.putInt("NoOptimize", t);
        e.commit();
        String templ = t == 0 ? ContentShowView.getActivity(contentView).getString(R.string.optimizationmode_off) : ContentShowView.getActivity(contentView).getString(R.string.optimizationmode_on);
        item.setTitle(templ);
        ContentShowView.setLoadState(contentView, 1);
        (new Thread(contentView.loadRunnable)).start();
        return false;
    }
}
