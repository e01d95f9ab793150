package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListFullView;

public final class CListFullItemDialogListener implements DialogInterface.OnClickListener
{
	private CListFullView view;
	private StatusInfo result;
	private CharSequence[] items;
	
	public CListFullItemDialogListener(CListFullView owner, StatusInfo result, CharSequence[] items)
	{
		view = owner;
		this.result = result;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dialog items are expected in this order: the suggested actions first, then the retry
		// entry.
		if (which < result.suggestActionItems.size())
		{
        	ActionInfo action = result.suggestActionItems.get(which);
        	ActionLauncher.executeAction(CListFullView.getActivity(view), action, null);
		}
		else if (which == result.suggestActionItems.size() && !result.noRetry)
		{
			// 重试
			new Thread(CListFullView.getLoader(view)).start();
		}
		else
		{
			CharSequence[] dialogItems = items;
		}
    }
}
