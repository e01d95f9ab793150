/*
 * Handles the about dialog's account-management button. It starts ManageAccountActivity with
 * "isExtends" true from the adapter's activity, reached through the enclosing
 * AboutDialogClickListener. Unlike LoginRedirectListener, it leaves the current activity open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
    private AboutDialogClickListener owner;

    ManageAccountClickListener(AboutDialogClickListener aboutDialogClickListener) {
        this.owner = aboutDialogClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.owner.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivity(intent);
    }
}
