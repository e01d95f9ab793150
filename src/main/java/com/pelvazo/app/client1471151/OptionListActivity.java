package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;

/**
 * “更多”页：选项表单、本地设置与关于
 */
public class OptionListActivity extends BaseActivity {
	public boolean accountLocked = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The HideAccount extra defaults to false when it is absent.
		accountLocked = getIntent().getBooleanExtra("HideAccount", false);

		// The order here sets the row order of the list.
		ArrayList items = new ArrayList();
		items.add(getString(R.string.option));
		items.add(getString(R.string.localsettings));
		items.add(getString(R.string.about));

		View view = View.inflate(this, R.layout.option, null);
		ListView listView = (ListView) view.findViewById(R.id.optionlist);
		listView.setAdapter(new OptionAdapter(this, items));
		mainView.removeAllViews();
		mainView.addView(view);
		// The header title is the option string, and no second value is passed.
		updateHeader(getString(R.string.option), null);
	}
}
