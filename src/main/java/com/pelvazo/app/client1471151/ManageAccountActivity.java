package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops BaseActivity's default content before adding the account view.
		mainView.removeAllViews();
		mainView.addView(new ManageAccountView(this, this));
	}

}
