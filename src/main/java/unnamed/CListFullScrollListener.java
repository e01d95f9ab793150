package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

public final class CListFullScrollListener implements AbsListView.OnScrollListener
{
	private CListFullView view;
	
	public CListFullScrollListener(CListFullView owner)
	{
		view = owner;
	}	
	
	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Nothing happens while every row fits on screen, e.g. 5 visible rows out of 5.
		if (visibleItemCount < totalItemCount)
		{
			if (firstVisibleItem + visibleItemCount == totalItemCount)
			{
				// For example, rows 10 to 14 of 15 visible trigger once for position 10, and later
				// callbacks with first position 10 are ignored.
				if (firstVisibleItem != CListFullView.getLastPosition(view))
				{
					CListFullView.setLastPosition(view, firstVisibleItem); // 避免重复load数据
					if (CListFullView.getCurrentPage(view) < CListFullView.getPageSize(view) && !CListFullView.isLoading(view))// 非最后一页并且非loading状态
					{
						// The last visible child is taken to be the see-more row and must contain
						// title, summary and loading views.
						View footer = listView.getChildAt(visibleItemCount-1); // 取得footview
						
						// loading 数据
						CListFullView.setLoadingMore(view, false);
						footer.findViewById(R.id.title).setVisibility(View.GONE);
						footer.findViewById(R.id.summary).setVisibility(View.GONE);
						footer.findViewById(R.id.loading).setVisibility(View.VISIBLE);
						
						// 读取下一页
						CListFullView.nextPage(view);
						new Thread(CListFullView.getLoader(view)).start();					
					}
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
	}
}
