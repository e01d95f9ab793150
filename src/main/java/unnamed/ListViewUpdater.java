/*
 * Runs on the UI thread after a page of content arrives and merges it into the CListView's two
 * item lists: catalog items shown by MixedListAdapter and category items shown by ListItemAdapter.
 * A refresh empties both lists; otherwise the trailing see-more placeholder from the previous page
 * is removed before new entries are appended. The page's cItems take precedence over lItems, and a
 * new see-more entry is added while more pages remain. Page one gets a fresh adapter, later pages
 * update the current one in place, and finally the loading flag is cleared and the activity header
 * updated.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

import java.util.ArrayList;

public final class ListViewUpdater implements Runnable {
  private CListView listView;
  public ListViewUpdater(CListView listView) {
    this.listView = listView;
  }

  public final void run() {
    // A refresh discards everything shown so far.
    if (CListView.isRefreshing(this.listView)) {
      CListView.getCatalogItems(this.listView).clear();
      CListView.getListItems(this.listView).clear();
    }
    else {
      // drop the trailing "see more" entry before the next page is appended
      if ((CListView.getCatalogItems(this.listView).size() > 0) && ((CListView.getCatalogItems(this.listView).get(CListView.getCatalogItems(this.listView).size() - 1) instanceof ShakeTextResult)))
      {
        CListView.getCatalogItems(this.listView).remove(CListView.getCatalogItems(this.listView).size() - 1);
        // With a page count of 1 the current adapter is refreshed at once so the removed
        // placeholder disappears.
        if (CListView.getPageCount(this.listView) == 1)
        {
          MixedListAdapter adapter = (MixedListAdapter)CListView.getCatalogList(this.listView).getAdapter();
          adapter.items = CListView.getCatalogItems(this.listView);
          adapter.notifyDataSetChanged();
        }
      }
      if ((CListView.getListItems(this.listView).size() > 0) && ((CListView.getListItems(this.listView).get(CListView.getListItems(this.listView).size() - 1) instanceof ListTextEntry)))
      {
        CListView.getListItems(this.listView).remove(CListView.getListItems(this.listView).size() - 1);
        if (CListView.getPageCount(this.listView) == 1)
        {
          ListItemAdapter adapter = (ListItemAdapter)CListView.getCatalogList(this.listView).getAdapter();
          adapter.items = CListView.getListItems(this.listView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // With both lists empty the page's action items are shown as a label grid instead; otherwise
    // those labels are removed.
    if ((CListView.getCatalogItems(this.listView).size() <= 0) && (CListView.getListItems(this.listView).size() <= 0))
    {
      this.listView.showLabelGrid(CListView.getPageParams(this.listView).actionItems);
    }
    else {
      CListView.removeLabelItems(this.listView, CListView.getPageParams(this.listView).actionItems);
    }
    if (CListView.getPageParams(this.listView).cItems.size() > 0) {
      for (NewsItem newsItem : (ArrayList<NewsItem>) CListView.getPageParams(this.listView).cItems) {
        CListView.getCatalogItems(this.listView).add(newsItem);
      }
      // Example: totalPages 3 and page number 2 adds a see-more entry; on page 3 none is added.
      if (CListView.getPageParams(this.listView).pageInfo.totalPages > CListView.getPageNumber(this.listView))
        CListView.getCatalogItems(this.listView).add(new ShakeTextResult(CListView.getActivity(this.listView).getString(R.string.seemore)));
      // Page one always installs a new adapter; later pages point the existing one at the grown
      // list and notify it.
      if (CListView.getPageNumber(this.listView) > 1) {
        try
        {
          MixedListAdapter adapter = (MixedListAdapter)CListView.getCatalogList(this.listView).getAdapter();
          adapter.items = CListView.getCatalogItems(this.listView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
          // the list shows another adapter (e.g. a result message): create the adapter again
          CListView.getCatalogList(this.listView).setAdapter(new MixedListAdapter(this.listView, CListView.getActivity(this.listView)));
        }
      }
      else {
        MixedListAdapter adapter = new MixedListAdapter(this.listView, CListView.getActivity(this.listView));
        CListView.getCatalogList(this.listView).setAdapter(adapter);
      }
    }
    else if (CListView.getPageParams(this.listView).lItems.size() > 0)
    {
      // Category items are used only when the page has no catalog items, and they go through the
      // same see-more and adapter steps.
      for (CategoryItem categoryItem : (ArrayList<CategoryItem>) CListView.getPageParams(this.listView).lItems) {
        CListView.getListItems(this.listView).add(categoryItem);
      }
      if (CListView.getPageParams(this.listView).pageInfo.totalPages > CListView.getPageNumber(this.listView))
        CListView.getListItems(this.listView).add(new ListTextEntry(CListView.getActivity(this.listView).getString(R.string.seemore)));
      if (CListView.getPageNumber(this.listView) > 1) {
        try
        {
          ListItemAdapter adapter = (ListItemAdapter)CListView.getCatalogList(this.listView).getAdapter();
          adapter.items = CListView.getListItems(this.listView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
          // the list shows another adapter (e.g. a result message): create the adapter again
          CListView.getCatalogList(this.listView).setAdapter(new ListItemAdapter(this.listView, CListView.getActivity(this.listView)));
        }
      }
      else {
        CListView.getCatalogList(this.listView).setAdapter(new ListItemAdapter(this.listView, CListView.getActivity(this.listView)));
      }
    }
    // The loading flag is cleared only after the adapters are updated, and the header is rebuilt
    // from the same page parameters.
    CListView.setLoading(this.listView, false);
    CListView.getActivity(this.listView).updateHeader(CListView.getPageParams(this.listView));
  }
}
