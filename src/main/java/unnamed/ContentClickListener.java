package unnamed;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
  private MixedListAdapter adapter;
  private NewsItem item;

  ContentClickListener(MixedListAdapter paramMixedListAdapter, NewsItem paramNewsItem) {
    this.adapter = paramMixedListAdapter;
    this.item = paramNewsItem;
  }

  public final void onClick(View paramView) {
    if ((this.item.actionItems != null) && (this.item.actionItems.size() > 0)) {
      // prefer the default action, fall back to the first one
      ActionInfo localActionInfo = (ActionInfo)this.item.actionItems.get(0);
      for (int j = 0; j < this.item.actionItems.size(); j++) {
        if (((ActionInfo)this.item.actionItems.get(j)).defaultAction)
        {
          localActionInfo = (ActionInfo)this.item.actionItems.get(j);
          break;
        }
      }
      if (localActionInfo != null)
        ActionLauncher.executeAction(this.adapter.activity, localActionInfo, null);
    }
  }
}
