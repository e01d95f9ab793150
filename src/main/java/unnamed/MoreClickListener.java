/*
 * Opens ActionLauncher's action chooser over all of an item's actions, including the default one,
 * when a row shows the >> button.
 */
package unnamed;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
  private MixedListAdapter adapter;
  private NewsItem item;

  MoreClickListener(MixedListAdapter adapter, NewsItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v) {
    ActionLauncher.chooseAction(this.adapter.activity, this.item.actionItems, null);
  }
}
