package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	/**
	 * Static accessor. The handler is bound to the thread that created the activity.
	 */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces whatever BaseActivity placed in mainView with the login view.
		mainView.removeAllViews();
		mainView.addView(new LoginView(this, this));
	}

}
