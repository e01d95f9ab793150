/*
 * Routes a tap on an account-management list row to the matching screen. ManageAccountView builds
 * the row list and installs this listener, so its label order must match the positions here: 0
 * change username, 1 change password, 2 the login screen for switching account, 3 user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.ChangePasswordActivity;
import com.pelvazo.app.client1471151.ChangeUsernameActivity;
import com.pelvazo.app.client1471151.LoginActivity;
import com.pelvazo.app.client1471151.ManageAccountActivity;
import com.pelvazo.app.client1471151.UserInfoActivity;

final class AccountOptionClickListener
		implements AdapterView.OnItemClickListener {

	/**
	 * Supplies the activity that serves both as the intent's context and as the caller of
	 * startActivity.
	 */
	private ManageAccountView view;

	/**
	 * 初始化账号选项单击监听器。
	 * @param v 管理账号视图。
	 * @param activity 管理账号活动。
	 */
	AccountOptionClickListener(ManageAccountView v,
			ManageAccountActivity activity) {
		super();
		view = v;
	}

	/**
	 * 单击账号选项事件。
	 * @param parent 列表视图。
	 * @param v 项目选项视图。
	 * @param position 项目选项位置。
	 * @param id ID。
	 */
	public final void onItemClick(AdapterView parent, View v,
			int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(view.activity,
					ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(view.activity,
					ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(view.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(view.activity, UserInfoActivity.class);
			break;
		}
		// Every target screen receives isExtends=true, whichever row was tapped.
		intent.putExtra("isExtends", true);
		view.activity.startActivity(intent);
	}
}
