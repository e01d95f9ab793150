package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultUpdater implements Runnable {
  private DataLoader loader;
  private StatusInfo result;
  private String text;

  LoadResultUpdater(DataLoader paramDataLoader, StatusInfo paramStatusInfo, String paramString) {
    this.loader = paramDataLoader;
    this.result = paramStatusInfo;
    this.text = paramString;
  }

  public final void run() {
    this.loader.listView.showOptionsDialog(CListView.getActivity(this.loader.listView), this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
    ItemAdapter localItemAdapter = new ItemAdapter(CListView.getActivity(this.loader.listView), localArrayList, R.layout.listresultitem, new String[] { "text" }, new int[] { R.id.loadingtext });
    CListView.getCatalogList(this.loader.listView).setAdapter(localItemAdapter);
  }
}
