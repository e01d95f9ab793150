/*
 * Opens OptionListActivity from the adapter's main activity, with "isExtends" set to true and the
 * page config's hideAccount value passed under "HideAccount".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.OptionListActivity;
import com.pelvazo.app.client1471151.main;

final class OptionClickListener implements View.OnClickListener
{
	private ActionGridAdapter adapter;

	OptionClickListener(ActionGridAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getPageConfig(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
	}
}
