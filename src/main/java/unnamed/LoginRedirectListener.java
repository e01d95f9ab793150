/*
 * On a dialog click, starts LoginActivity with "isExtends" set to true, using the activity reached
 * through the owning LogoutClickListener's view. It then finishes that activity, so going back
 * does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    LoginRedirectListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.view.activity.startActivity(intent);
        this.owner.view.activity.finish();
    }
}
