/*
 * Confirm-button handler for the change-username form. It keeps the current-password field, the
 * new-name field and the owning view, and each click runs ChangeUsernameRunnable on a new thread
 * so the request never blocks the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelvazo.app.client1471151.ChangeUsernameActivity;

final class ChangeUsernameClickListener
implements View.OnClickListener {

	final EditText passwordField, newNameField;
	final ChangeUsernameView owner;
	
	ChangeUsernameClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity, EditText passwordField, EditText newNameField) {
		
	this.owner = changeUsernameView;
	this.passwordField = passwordField;
	this.newNameField = newNameField;
	}
	public final void onClick(View v) {
		new Thread(new ChangeUsernameRunnable(this)).start();
	}


	
}
