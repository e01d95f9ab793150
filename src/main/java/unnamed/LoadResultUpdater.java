/*
 * Runs on the UI thread when a load returns an unsuccessful status: it shows the status's options
 * dialog and replaces the list contents with a single row holding the return code text.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultUpdater implements Runnable {
  private DataLoader loader;
  private StatusInfo result;
  private String text;

  LoadResultUpdater(DataLoader loader, StatusInfo result, String text) {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }

  public final void run() {
    this.loader.listView.showOptionsDialog(CListView.getActivity(this.loader.listView), this.result);
    ArrayList items = new ArrayList();
    HashMap item = new HashMap();
    // The "text" key must match the from-array below, which binds it to the loadingtext view.
    item.put("text", this.text);
    items.add(item);
    ItemAdapter adapter = new ItemAdapter(CListView.getActivity(this.loader.listView), items, R.layout.listresultitem, new String[] { "text" }, new int[] { R.id.loadingtext });
    CListView.getCatalogList(this.loader.listView).setAdapter(adapter);
  }
}
