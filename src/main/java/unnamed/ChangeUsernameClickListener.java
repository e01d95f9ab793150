package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelvazo.app.client1471151.ChangeUsernameActivity;

final class ChangeUsernameClickListener
implements View.OnClickListener {

	final EditText oldField, newField;
	final ChangeUsernameView owner;
	
	ChangeUsernameClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity, EditText membersListView, EditText subscriptionsListView) {
		
	this.owner = changeUsernameView;
	this.oldField = membersListView;
	this.newField = subscriptionsListView;
	}
	public final void onClick(View v) {
		new Thread(new ChangeUsernameRunnable(this)).start();
	}


	
}
