/*
 * Clicking a category cell restarts the grid at page 1 with the category's actionParam. The
 * refresh flag makes GridLoadTask2 clear the old lists, and the load task then runs on a new
 * thread behind the progress dialog.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener
{
  private CategoryItem item;
  private GridItemAdapter adapter;

  GridItemClickListener(GridItemAdapter adapter, CategoryItem item)
  {
	  this.adapter=adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    CListGridView.resetCurrentPage(this.adapter.gridView, 1);
    CListGridView.getCategory(this.adapter.gridView).actionParam = this.item.actionParam;
    CListGridView.setRefreshing(this.adapter.gridView, true);
    CListGridView.getProgressDialog(this.adapter.gridView).show();
    new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }
}
