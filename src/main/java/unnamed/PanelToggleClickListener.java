package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class PanelToggleClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public PanelToggleClickListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final void onClick(View v) {
        contentView.reload();
    }
}
