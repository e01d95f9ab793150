/*
 * Reuses the BaseActivity layout, replacing whatever mainView holds with a single user-info view.
 */
package com.pelvazo.app.client1471151;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new UserInfoView(this, this));
	}

}
