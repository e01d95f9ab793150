/*
 * Reuses the BaseActivity layout, replacing whatever mainView holds with a single registration
 * view.
 */
package com.pelvazo.app.client1471151;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new RegView(this, this));
	}

}
