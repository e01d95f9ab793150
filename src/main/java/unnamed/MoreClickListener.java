package unnamed;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
  private MixedListAdapter adapter;
  private NewsItem item;

  MoreClickListener(MixedListAdapter paramMixedListAdapter, NewsItem paramNewsItem) {
    this.adapter = paramMixedListAdapter;
    this.item = paramNewsItem;
  }

  public final void onClick(View paramView) {
    ActionLauncher.chooseAction(this.adapter.activity, this.item.actionItems, null);
  }
}
