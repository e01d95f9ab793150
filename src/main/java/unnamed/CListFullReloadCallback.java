package unnamed;

import com.pelvazo.app.client1471151.view.CListFullView;

/**
 * Resume hook that also just starts loading the view's list again.
 */
public final class CListFullReloadCallback implements ResumeCallback
{
	private CListFullView view;
	
	public CListFullReloadCallback(CListFullView owner)
	{
		view = owner;
	}
	
	@Override
	public final void resume()
	{
		CListFullView.startLoad(view);
	}
}
