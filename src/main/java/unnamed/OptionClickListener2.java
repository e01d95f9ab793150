package unnamed;

import android.view.View;

final class OptionClickListener2 implements View.OnClickListener
{
	private MenuBarItemAdapter adapter;
	
	OptionClickListener2(MenuBarItemAdapter owner)
	{
		adapter = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Hides the menu bar, then opens the activity's options menu.
		adapter.menuBar.hide();
		adapter.activity.openOptionsMenu();
	}
}
