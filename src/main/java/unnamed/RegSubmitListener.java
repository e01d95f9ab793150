/*
 * Handles the register button. It reads and trims the four form fields, then starts a background
 * registration only when both name and password are non-empty; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelvazo.app.client1471151.RegActivity;

final class RegSubmitListener implements View.OnClickListener{

	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;
	final RegView parent;

	RegSubmitListener(RegView regView, RegActivity activity, EditText name,EditText password,EditText phone,EditText mail){
		parent=regView;
		this.nameField=name;
		this.passwordField=password;
		this.phoneField=phone;
		this.mailField=mail;
	}

	public final void onClick(View v) {
		String name=nameField.getText().toString().trim();
		String password=passwordField.getText().toString().trim();
		String phone=phoneField.getText().toString().trim();
		String mail=mailField.getText().toString().trim();
		if(name !=null && password !=null && !name.equals("") && !password.equals("")){
			// Each valid click starts a new thread, so repeated clicks send repeated requests.
			new Thread(new RegRequest(this,name,password,phone,mail)).start();
		}
	}
}
