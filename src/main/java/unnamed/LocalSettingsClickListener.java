package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
    private OptionAdapter owner;

    LocalSettingsClickListener(OptionAdapter optionAdapter) {
        this.owner = optionAdapter;
    }

    @Override
    public final void onClick(View v) {
        // Opens the local settings screen from the list's activity; nothing from the row is
        // passed.
        this.owner.activity.startActivity(new Intent(this.owner.activity, LocalSettingsActivity.class));
    }
}
