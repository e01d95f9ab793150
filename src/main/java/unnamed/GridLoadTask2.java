package unnamed;

import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridLoadTask2 implements Runnable
{
  private CListGridView gridView;

  public GridLoadTask2(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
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
    if (CListGridView.getPaging(this.gridView).cItems.size() > 0)
    {
      for (NewsItem localNewsItem : (ArrayList<NewsItem>)CListGridView.getPaging(this.gridView).cItems)
        CListGridView.getDataList(this.gridView).add(localNewsItem);
      if (CListGridView.getCurrentPage(this.gridView) > 1)
        try
        {
          GridImageAdapter localGridImageAdapter2 = (GridImageAdapter)CListGridView.getGridList(this.gridView).getAdapter();
          ArrayList localArrayList3 = CListGridView.getDataList(this.gridView);
          localGridImageAdapter2.items = localArrayList3;
          localGridImageAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException2)
        {
        }
      else
        CListGridView.getGridList(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
    }
    else if (CListGridView.getPaging(this.gridView).lItems.size() > 0)
    {
      for (CategoryItem localCategoryItem : (ArrayList<CategoryItem>)CListGridView.getPaging(this.gridView).lItems)
        CListGridView.getAllItems(this.gridView).add(localCategoryItem);
      if (CListGridView.getCurrentPage(this.gridView) > 1)
        try
        {
          GridItemAdapter localGridItemAdapter2 = (GridItemAdapter)CListGridView.getGridList(this.gridView).getAdapter();
          ArrayList localArrayList2 = CListGridView.getAllItems(this.gridView);
          localGridItemAdapter2.items = localArrayList2;
          localGridItemAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException1)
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
