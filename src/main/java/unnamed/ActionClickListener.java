/*
 * Runs the action bound to a row's single extra action button through ActionLauncher, then may
 * drop that row from the list.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class ActionClickListener implements View.OnClickListener {
  private MixedListAdapter adapter;
  private ActionInfo action;
  private NewsItem item;

  ActionClickListener(MixedListAdapter adapter, ActionInfo action, NewsItem item) {
    this.adapter = adapter;
    this.action = action;
    this.item = item;
  }

  public final void onClick(View view) {
    ActionLauncher.executeAction(this.adapter.activity, this.action, null);
    // Action id 402, or uiControl 1 with actionType 4, removes the tapped item; a new
    // MixedListAdapter then rereads the shortened catalog items.
    if ((this.action.actionId == 402) || ((this.action.uiControl == 1) && (this.action.actionType == 4))) {
      CListView.getCatalogItems(this.adapter.listView).remove(this.item);
      CListView.getCatalogList(this.adapter.listView).setAdapter(new MixedListAdapter(this.adapter.listView, this.adapter.activity));
    }
  }
}
