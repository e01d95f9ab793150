package unnamed;

import com.pelvazo.app.client1471151.view.CListFullView;

/**
 * Resume hook that starts loading the view's list again.
 */
public final class CListFullRefreshCallback implements ResumeCallback
{
	private CListFullView view;
	
	public CListFullRefreshCallback(CListFullView owner)
	{
		view = owner;
	}
	
	@Override
	public final void resume()
	{
		CListFullView.startLoad(view);
	}
}
