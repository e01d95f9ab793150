package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.main;

final class HomeClickListener implements View.OnClickListener
{
	private MenuBarItemAdapter adapter;
	
	HomeClickListener(MenuBarItemAdapter owner)
	{
		adapter = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
        adapter.menuBar.hide();
        Intent intent = new Intent(adapter.activity, main.class);
        // Clear-top removes the activities above an existing main instance, and single-top lets
        // that instance receive the intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
	}
}
