/*
 * On a view click, builds an action from fixed values, titled with the localized option string and
 * marked uiBack. It runs the action through ActionLauncher on the adapter's activity without a
 * content holder. A new ActionInfo is created per click, so no state is shared between launches.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;

final class OptionItemClickListener implements View.OnClickListener {
    private OptionAdapter owner;

    OptionItemClickListener(OptionAdapter optionAdapter) {
        this.owner = optionAdapter;
    }

    @Override
    public final void onClick(View v) {
        ActionInfo action = new ActionInfo();
        action.actionId = 700;
        action.actionName = this.owner.activity.getString(R.string.option);
        action.zid = 0;
        action.actionType = 3;
        action.sourceId = "3";
        action.uiBack = true;
        ActionLauncher.executeAction(this.owner.activity, action, null);
    }
}
