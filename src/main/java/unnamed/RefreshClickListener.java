package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener
{
	private MenuBarItemAdapter adapter;
	
	RefreshClickListener(MenuBarItemAdapter owner)
	{
		adapter = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
        // Does nothing when no reload listener is set. Otherwise it resumes that listener to
        // reload.
        if (BaseMenuBar.getReloadListener(adapter.menuBar) != null)
        {
        	BaseMenuBar.getReloadListener(adapter.menuBar).resume();
        }
	}
}
