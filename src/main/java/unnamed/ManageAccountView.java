/*
 * Builds the account-management screen. It inflates the option layout, stores the list view on the
 * activity, fills it with four labels and installs AccountOptionClickListener to map row positions
 * to screens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.ManageAccountActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 账号管理视图。
 */
public final class ManageAccountView extends RelativeLayout {
	
	/**
	 * 管理账号活动。
	 */
	final ManageAccountActivity activity;
	
	/**
	 * 初始化账号管理视图。
	 * @param manageAccountActivity 管理账号活动。
	 * @param parent 父级上下文。
	 */
	public ManageAccountView(ManageAccountActivity manageAccountActivity,
			Context parent) {
		super(parent);
		this.activity = manageAccountActivity;
		
		this.inflate(parent, R.layout.option, this);
		// The list view is kept in the activity's own field, so it is assigned there before it is
		// configured.
		this.activity.listView = (ListView) this
				.findViewById(R.id.optionlist);
		this.activity.listView.setDividerHeight(1);
		// This label order must match the position switch in AccountOptionClickListener: row 2,
		// labelled changeaccount, opens the login screen, and row 3 opens user info.
		this.activity.listView.setAdapter(new ArrayAdapter<String>(
				this.activity, android.R.layout.simple_list_item_1, new String[] {
						this.activity.getString(R.string.changeusername), this.activity.getString(R.string.password),
						this.activity.getString(R.string.changeaccount), this.activity.getString(R.string.userinfo) }));
		this.activity.listView.setOnItemClickListener(new AccountOptionClickListener(
				this, manageAccountActivity));
		manageAccountActivity.updateHeader(this.getResources().getString(R.string.accountmanagement), null);
	}
}
