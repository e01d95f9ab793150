/*
 * Click handler for a list row's action button that lets the user pick from all of the row item's
 * actionItems through ActionLauncher.chooseAction.
 */
package unnamed;

import android.view.View;

final class ActionButtonListener implements android.view.View.OnClickListener
{
    private ListFullAdapter adapter;

    private NewsItem item;

    ActionButtonListener(ListFullAdapter listFullAdapter, NewsItem newsItem)
    {
        adapter = listFullAdapter;
        item = newsItem;
    }

    public final void onClick(View view)
    {
        ActionLauncher.chooseAction(adapter.activity, item.actionItems, null);
    }
}
