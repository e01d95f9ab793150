/*
 * Builds the change-password screen from the cpwd layout. The constructor finds the old- and
 * new-password fields, hands them with itself to a ChangePasswordClickListener on the confirm text
 * view, and sets the header title; the listener later reaches the activity through this view's
 * activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.ChangePasswordActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 修改密码视图。
 */
public final class ChangePasswordView extends RelativeLayout {
	
	/**
	 * Read by the listener and its background runnable to post toasts and to finish the screen.
	 */
	final ChangePasswordActivity activity;
	
	/**
	 * 初始化修改密码视图。
	 * @param changePasswordActivity 修改密码活动。
	 * @param parent 父级上下文。
	 */
	public ChangePasswordView(ChangePasswordActivity changePasswordActivity,
			Context parent) {
		super(parent);
		this.activity = changePasswordActivity;
		
		this.inflate(parent, R.layout.cpwd, this);
		final EditText editTextOldPassword = (EditText) this
				.findViewById(R.id.oldpwd);
		final EditText editTextNewPassword = (EditText) this
				.findViewById(R.id.newpwd);
		TextView buttonConfirm = (TextView) this.findViewById(R.id.mpwdconfirm);
		buttonConfirm.setOnClickListener(new ChangePasswordClickListener(this, changePasswordActivity, editTextOldPassword, editTextNewPassword));
		changePasswordActivity.updateHeader(this.getResources().getString(
				R.string.changepassword), null);
	}	
}
