package unnamed;

import com.pelvazo.app.client1471151.view.CListFullView;

public final class CListFullLoadTask implements Runnable
{
	final CListFullView view;
	
	public CListFullLoadTask(CListFullView owner)
	{
		view = owner;
	}
	
	@Override
	public final void run()
	{
    	// loading...
		CListFullView.setLoading(view, true);		
		
		try
		{
            // The fetch uses the view's item, the current page and the reloading flag, with an
            // empty string and 0 as fixed arguments.
            CListFullView.setCatalogData(view, AppUtils.getContentList(CListFullView.getActivity(view), CListFullView.getItem(view), "", CListFullView.getCurrentPage(view), 0, CListFullView.isReloading(view)));
            CListFullView.clearReloading(view, false);
            
            // A non-success status is handled without an exception, and its return code becomes
            // the single row shown in the list.
            if (!CListFullView.getCatalogData(view).statusInfo.success)
            {
               	// 显示结果对话框
            	CListFullView.getHandler(view).post(new CListFullShowResultRunnable(this, CListFullView.getCatalogData(view).statusInfo, CListFullView.getCatalogData(view).statusInfo.returnCode));
            }
            else
            {
            	CListFullView.runInitPaging(view);
            }		    
		}
		catch(Exception ex)
		{
    		// Loading is cleared here before the error dialog is posted, so the scroll listener
    		// may request pages again after a retry.
    		CListFullView.setLoading(view, false);
    		CListFullView.getHandler(view).post(new CListFullErrorDialog(this, ex));
		}
	}
}
