package unnamed;

import android.view.View;

/**
 * Starts an image download for the adapter's activity and keyword.
 */
final class DownloadImageClickListener implements View.OnClickListener
{
	private MenuBarItemAdapter adapter;
	
	DownloadImageClickListener(MenuBarItemAdapter owner)
	{
		adapter = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		new DownloadImageTask(adapter.activity, adapter.keyword).execute();
	}
}
