/*
 * Click handler for a row's single action button that runs the action, and for some actions also
 * drops the row from the list.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListFullView;

final class ActionItemClickListener2 implements android.view.View.OnClickListener
{
    private ListFullAdapter adapter;

    private ActionInfo action;

    private NewsItem item;

    ActionItemClickListener2(ListFullAdapter listFullAdapter, ActionInfo actionInfo, NewsItem newsItem)
    {
        adapter = listFullAdapter;
        action = actionInfo;
        item = newsItem;
    }

    public final void onClick(View view)
    {
        ActionLauncher.executeAction(adapter.activity, action, null);
        // && binds tighter than ||, so the row is removed when actionId is 402, or when uiControl
        // is 1 and actionType is 4; e.g. actionId 9, uiControl 1, actionType 4 removes it.
        if(action.actionId == 402 || action.uiControl == 1 && action.actionType == 4)
        {
            CListFullView.getItems(adapter.listView).remove(item);
            // A new adapter rereads the item list, so the list redraws without the removed item.
            CListFullView.getCatalogList(adapter.listView).setAdapter(new ListFullAdapter(adapter.listView, adapter.activity));
        }
    }
}
