/*
 * Builds the change-username screen from the cname layout. It wires the current-password and
 * new-name fields to a ChangeUsernameClickListener on the confirm text view and sets the header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.ChangeUsernameActivity;
import com.pelvazo.app.client1471151.R;

public final class ChangeUsernameView extends RelativeLayout {
	/**
	 * The listener's background runnable reaches the activity through this field, both to post
	 * toasts and to finish the screen after a successful change.
	 */
	final ChangeUsernameActivity activity;
	
	
	public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity,
			Context parent) {
		super(parent);
		this.activity = changeUsernameActivity;
		
		this.inflate(parent, R.layout.cname, this);
		
		final EditText editTextOldPassword = (EditText)this.findViewById(R.id.cpwd);
		final EditText editTextNewUsername = (EditText)this.findViewById(R.id.newname);
		TextView buttonConfirm = (TextView) this.findViewById(R.id.mnameconfirm);
		buttonConfirm.setOnClickListener(new ChangeUsernameClickListener(this, changeUsernameActivity, editTextOldPassword, editTextNewUsername));
		changeUsernameActivity.updateHeader(this.getResources().getString(R.string.changeusername), null);
		
	}

}
