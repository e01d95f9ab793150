package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * Hosts ChangeUsernameView. The handler is bound to the thread that constructs the activity, the
 * main thread.
 */
public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView.removeAllViews();
        mainView.addView(new ChangeUsernameView(this, this));
    }

}
