package unnamed;

import com.pelvazo.app.client1471151.view.CListFullView;

/**
 * Callback that only submits the view's current catalog data.
 */
public final class CListFullUpdateCallback implements VoidCallback
{
	private CListFullView view;
	
	public CListFullUpdateCallback(CListFullView owner)
	{
		view = owner;
	}
	
	@Override
	public final void execute()
	{
        CListFullView.submitData(view);
	}
}
