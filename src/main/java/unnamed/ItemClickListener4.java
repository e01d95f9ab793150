package unnamed;

import android.view.View;

final class ItemClickListener4 implements View.OnClickListener
{
	private MenuBarItemAdapter adapter;
	private ActionInfo item;
	
	ItemClickListener4(MenuBarItemAdapter adapter, ActionInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{				
        // Hides the menu bar before running the action, as the other menu buttons do.
        adapter.menuBar.hide();
        ActionLauncher.executeAction(adapter.activity, item, null);		
	}
}
