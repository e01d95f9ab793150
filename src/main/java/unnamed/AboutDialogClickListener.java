/*
 * Shows an about dialog on click. The message is built from the account name saved in the "login"
 * preferences and a set of string resources. The dialog has a confirm button that does nothing
 * and, only while the owning adapter's activity is not account-locked, a button that opens account
 * management.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class AboutDialogClickListener implements View.OnClickListener {
    final OptionAdapter owner;

    AboutDialogClickListener(OptionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // An absent username falls back to the empty string, so the first message line then shows
        // its label with nothing after it.
        String username = this.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.about)
                .setMessage(this.owner.activity.getString(R.string.currentaccount) + "："
                        + username + "\n"
                        + this.owner.activity.getString(R.string.currentversion) + "："
                        + this.owner.activity.getString(R.string.softversionshow) + "\n"
                        + this.owner.activity.getString(R.string.publishedtime) + "："
                        + this.owner.activity.getString(R.string.softupdatetime) + "\n"
                        + this.owner.activity.getString(R.string.websiteaddress) + "："
                        + this.owner.activity.getString(R.string.WebSite) + "\n"
                        + this.owner.activity.getString(R.string.developby) + "："
                        + this.owner.activity.getString(R.string.DevelopName) + "\n"
                        + this.owner.activity.getString(R.string.copyrightby) + "："
                        + this.owner.activity.getString(R.string.CopyRight))
                .setNegativeButton(R.string.ensure, new NoOpDialogClickListenerB(this));
        // When the activity is locked the dialog keeps only the negative button, so it offers no
        // way into account management.
        if (!this.owner.activity.accountLocked) {
            builder.setPositiveButton(R.string.accountmanagement, new ManageAccountClickListener(this));
        }
        builder.show();
    }
}
