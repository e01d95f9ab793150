/*
 * Handles a choice in a dialog list whose first entries line up with data.suggestActionItems. The
 * given context must be an Activity, because it is cast to one before an action runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class LinkMenuClickListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailPageView pageView;
	private StatusInfo data;
	private Context context;
	private CharSequence[] items;
	
	public LinkMenuClickListener(WeiboDetailPageView view, StatusInfo result, Context context, CharSequence[] sequences) {
		pageView = view;
		data = result;
		this.context = context;
		items = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the suggestion count runs the matching action item. For example, with 3
		// suggestions, indices 0 to 2 run actions.
		if (which < this.data.suggestActionItems.size()) {
			ActionLauncher.executeAction((Activity) this.context, this.data.suggestActionItems.get(which), null);
		} else if (which == this.data.suggestActionItems.size() && !this.data.noRetry) {
			new Thread(WeiboDetailPageView.getReloadRunnable(pageView)).start();
		} else {
			CharSequence[] menuItems = this.items;
		}
	}
}
