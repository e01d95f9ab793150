/*
 * Handles a tap on a whole list row by running one of the item's actions; rows with no actions do
 * nothing.
 */
package unnamed;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
  private MixedListAdapter adapter;
  private NewsItem item;

  ContentClickListener(MixedListAdapter adapter, NewsItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    if ((this.item.actionItems != null) && (this.item.actionItems.size() > 0)) {
      // prefer the default action, fall back to the first one
      ActionInfo action = this.item.actionItems.get(0);
      // The loop stops at the first default action, so with two defaults only the earlier one
      // runs.
      for (int j = 0; j < this.item.actionItems.size(); j++) {
        if (this.item.actionItems.get(j).defaultAction)
        {
          action = this.item.actionItems.get(j);
          break;
        }
      }
      if (action != null)
        ActionLauncher.executeAction(this.adapter.activity, action, null);
    }
  }
}
