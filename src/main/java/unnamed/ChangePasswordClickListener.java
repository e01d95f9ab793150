/*
 * Confirm-button handler for the change-password form. It keeps the two input fields and the
 * owning view, and each click starts a new thread running ChangePasswordRunnable, which keeps the
 * network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelvazo.app.client1471151.ChangePasswordActivity;

final class ChangePasswordClickListener
	implements View.OnClickListener {

	final EditText oldPassword, newPassword;
	final ChangePasswordView owner;
	
	ChangePasswordClickListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity, EditText editOldPassword, EditText editNewPassword) {
		
		owner = changePasswordView;
		oldPassword = editOldPassword;
		newPassword = editNewPassword;
	}
	
	/**
	 * 在后台线程中提交修改密码请求。
	 * @param v 被单击的视图。
	 */
	public final void onClick(View v) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
