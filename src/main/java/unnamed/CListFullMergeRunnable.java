package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

import java.util.Iterator;

public final class CListFullMergeRunnable implements Runnable
{
	private CListFullView view;
	
	public CListFullMergeRunnable(CListFullView owner)
	{
		view = owner;
	}
	
	@Override
	public final void run()
	{
        // When the loading-more flag is set, both lists are emptied, so this page replaces earlier
        // rows instead of extending them.
        if (CListFullView.isLoadingMore(view))
        {
        	CListFullView.getItems(view).clear();
        	CListFullView.getExtraItems(view).clear();
        }
        else
        {
        	// 删除最后一个载入更多
            if (CListFullView.getItems(view).size() > 0 && CListFullView.getItems(view).get(CListFullView.getItems(view).size()-1) instanceof NamedShopItem)
            {
            	// This drops the trailing placeholder, e.g. rows [a, b, more] become [a, b] before
            	// the next page's rows are appended.
            	CListFullView.getItems(view).remove(CListFullView.getItems(view).size()-1);
            	if (CListFullView.getPageSize(view) == 1)
            	{
            		// This cast requires the list to be showing a ListFullAdapter at this point;
            		// nothing catches a failure here.
            		ListFullAdapter adapter = (ListFullAdapter)CListFullView.getCatalogList(view).getAdapter();
            		adapter.items = CListFullView.getItems(view);
            		adapter.notifyDataSetChanged();
            	}
            }
            
            // 删除最后一个载入更多
            if (CListFullView.getExtraItems(view).size() > 0 && CListFullView.getExtraItems(view).get(CListFullView.getExtraItems(view).size()-1) instanceof ShopHeaderEntry)
            {
            	// Same placeholder removal for the category list, whose placeholder type is
            	// ShopHeaderEntry.
            	CListFullView.getExtraItems(view).remove(CListFullView.getExtraItems(view).size()-1);
            	if (CListFullView.getPageSize(view) == 1)
            	{
            		// This cast requires the list to be showing a FullListAdapter at this point.
            		FullListAdapter adapter = (FullListAdapter)CListFullView.getCatalogList(view).getAdapter();
            		adapter.items = CListFullView.getExtraItems(view);
            		adapter.notifyDataSetChanged();
            	}
            }
        }
        
        // 显示到列表
        if (CListFullView.getCatalogData(view).cItems.size() > 0)
        {
        	// Each element is cast to NewsItem, so any other type in cItems throws
        	// ClassCastException.
        	Iterator<?> iter = CListFullView.getCatalogData(view).cItems.iterator();
        	while(iter.hasNext())
        	{
        		NewsItem item = (NewsItem)iter.next();
        		CListFullView.getItems(view).add(item);        		
        	}
        	
            // A placeholder is appended only while pages remain, e.g. totalPages 3 with current
            // page 2 adds one, and current page 3 adds none.
            if (CListFullView.getCatalogData(view).pageInfo.totalPages > CListFullView.getCurrentPage(view))
            {
            	// 载入更多
            	CListFullView.getItems(view).add(new NamedShopItem(CListFullView.getActivity(view).getString(R.string.seemore)));
            }
            
            // Pages after the first refresh the adapter already in place; page 1 always gets a new
            // adapter.
            if (CListFullView.getCurrentPage(view) > 1)
            {
            	try
            	{
            		ListFullAdapter adapter = (ListFullAdapter)CListFullView.getCatalogList(view).getAdapter();
            		// The adapter is pointed at the view's own list object, so rows added to that
            		// list appear after the next notify.
            		adapter.items = CListFullView.getItems(view);
            		adapter.notifyDataSetChanged();
            	}
            	catch(Exception ex)
            	{
            		// 列表正显示别的适配器（如结果消息）：重新创建适配器
            		CListFullView.getCatalogList(view).setAdapter(new ListFullAdapter(view, CListFullView.getActivity(view)));
            	}
            }
            else
            {
            	// 创建适配器
            	CListFullView.getCatalogList(view).setAdapter(new ListFullAdapter(view, CListFullView.getActivity(view)));
            }
        }
        else if (CListFullView.getCatalogData(view).lItems.size() > 0)
        {
        	// Same flow for category items, which are cast to CategoryItem and appended to the
        	// extra list.
        	Iterator<?> iter = CListFullView.getCatalogData(view).lItems.iterator();
        	while(iter.hasNext())
        	{
        		CategoryItem item = (CategoryItem)iter.next();
        		CListFullView.getExtraItems(view).add(item);        		
        	}
        	
            // Same remaining-pages check as for content rows, adding a ShopHeaderEntry
            // placeholder.
            if (CListFullView.getCatalogData(view).pageInfo.totalPages > CListFullView.getCurrentPage(view))
            {
            	// 载入更多
            	CListFullView.getExtraItems(view).add(new ShopHeaderEntry(CListFullView.getActivity(view).getString(R.string.seemore)));
            }
            
            if (CListFullView.getCurrentPage(view) > 1)
            {
            	try
            	{
            		FullListAdapter adapter = (FullListAdapter)CListFullView.getCatalogList(view).getAdapter();
            		adapter.items = CListFullView.getExtraItems(view);
            		adapter.notifyDataSetChanged();
            	}
            	catch(Exception ex)
            	{
            		// 列表正显示别的适配器（如结果消息）：重新创建适配器
            		CListFullView.getCatalogList(view).setAdapter(new FullListAdapter(view, CListFullView.getActivity(view)));
            	}
            }
            else
            {
            	// 创建适配器
            	CListFullView.getCatalogList(view).setAdapter(new FullListAdapter(view, CListFullView.getActivity(view)));
            }            
        }
        
        // 提交目录数据
        CListFullView.submitData(view);
        
        // Until this runs, the scroll listener's isLoading check keeps it from starting another
        // page load.
        CListFullView.setLoading(view, false);
	}
}
