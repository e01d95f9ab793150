/*
 * Merges a fetched page into the grid after a successful request. A refresh first empties both
 * item lists. The paging's label actions are split when both lists are empty and otherwise passed
 * to removeLabels. Content items in cItems take priority over category items in lItems: the
 * matching list is extended, page 1 gets a fresh adapter of the matching type, and later pages
 * reuse the current adapter. Last, the loading flag is cleared, the header is updated and the
 * progress dialog is dismissed.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridLoadTask2 implements Runnable
{
  private CListGridView gridView;

  public GridLoadTask2(CListGridView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void run()
  {
    if (CListGridView.isRefreshing(this.gridView))
    {
      CListGridView.getDataList(this.gridView).clear();
      CListGridView.getAllItems(this.gridView).clear();
    }
    if ((CListGridView.getDataList(this.gridView).size() <= 0) && (CListGridView.getAllItems(this.gridView).size() <= 0))
      this.gridView.splitLabels(CListGridView.getPaging(this.gridView).actionItems);
    else
      CListGridView.removeLabels(this.gridView, CListGridView.getPaging(this.gridView).actionItems);
    // If both cItems and lItems are empty, neither the lists nor the adapter change, and only the
    // closing steps run.
    if (CListGridView.getPaging(this.gridView).cItems.size() > 0)
    {
      for (NewsItem item : (ArrayList<NewsItem>)CListGridView.getPaging(this.gridView).cItems)
        CListGridView.getDataList(this.gridView).add(item);
      if (CListGridView.getCurrentPage(this.gridView) > 1)
        try
        {
          // If the cast or the refresh throws, for example because the grid still shows the other
          // adapter type, the exception is ignored and the displayed adapter stays as it was.
          GridImageAdapter adapter = (GridImageAdapter)CListGridView.getGridList(this.gridView).getAdapter();
          adapter.items = CListGridView.getDataList(this.gridView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListGridView.getGridList(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
    }
    else if (CListGridView.getPaging(this.gridView).lItems.size() > 0)
    {
      for (CategoryItem item : (ArrayList<CategoryItem>)CListGridView.getPaging(this.gridView).lItems)
        CListGridView.getAllItems(this.gridView).add(item);
      if (CListGridView.getCurrentPage(this.gridView) > 1)
        try
        {
          GridItemAdapter adapter = (GridItemAdapter)CListGridView.getGridList(this.gridView).getAdapter();
          adapter.items = CListGridView.getAllItems(this.gridView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListGridView.getGridList(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
    }
    CListGridView.setLoading(this.gridView, false);
    CListGridView.getActivity(this.gridView).updateHeader(CListGridView.getPaging(this.gridView));
    CListGridView.getProgressDialog(this.gridView).dismiss();
  }
}
