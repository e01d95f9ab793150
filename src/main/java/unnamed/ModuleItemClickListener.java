/*
 * Runs an item's action when its row is clicked, choosing the first ActionInfo flagged
 * defaultAction, or else the first entry in the list.
 */
package unnamed;

import android.view.View;

final class ModuleItemClickListener implements View.OnClickListener {

    private ModuleItemAdapter adapter;
    private ContentCard item;

    /**
     * 构造函数
     * 
     * @param adapter
     * @param item
     */
    ModuleItemClickListener(ModuleItemAdapter adapter, ContentCard item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * 获取点击节点的动作列表<br>
     * 如果动作列表只有一个动作则执行对应的动作，<br>
     * 如果有多个，则连同节点一起执行默认动作<br>
     */
    @Override
    public final void onClick(View v) {
        if (item.actionItems == null || item.actionItems.size() <= 0) {
            return;
        }

        // Starting from the first entry means an action is chosen even when none is flagged; the
        // first flagged entry replaces it.
        ActionInfo actionInfo = (ActionInfo) item.actionItems.get(0);
        // 选取默认动作
        for (int i = 0; i < item.actionItems.size(); i++) {
            if (((ActionInfo) item.actionItems.get(i)).defaultAction) {
                actionInfo = (ActionInfo) item.actionItems
                        .get(i);
                break;
            }
        }
        // 判断操作集合长度
        if (item.actionItems.size() > 1) { // 多个动作，choose

            // With several actions, the chosen one is launched with a ContentHolder that wraps the
            // item; a single action is launched with a null holder.
            ContentHolder contentHolder = new ContentHolder(
                    true, null, item);

            ActionLauncher.launchAction(adapter.context,
                    actionInfo, contentHolder);

        } else if (item.actionItems.size() == 1) { // 一个动作，直接执行即可
            if (actionInfo != null) {
                    ActionLauncher.launchAction(adapter.context, actionInfo, (ContentHolder) null);

            }
        }
    }

}
