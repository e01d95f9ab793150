package unnamed;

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
        SharedPreferences sp = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", 0);
        SharedPreferences.Editor e = sp.edit();
        boolean t = sp.getBoolean("NightMode", false);
        e.putBoolean("NightMode", !t);
        e.commit();
        String templ = !t ? ContentShowView.getActivity(contentView).getString(R.string.daymode) : ContentShowView.getActivity(contentView).getString(R.string.nightmode);
        item.setTitle(templ);
        ContentShowView.setLoadState(contentView, 1);
        (new Thread(contentView.loadRunnable)).start();
        return false;
    }
}
