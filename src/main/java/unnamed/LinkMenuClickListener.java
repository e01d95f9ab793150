package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class LinkMenuClickListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailPageView pageView;
	private PersonDetailResult data;
	private Context context;
	private CharSequence[] items;
	
	public LinkMenuClickListener(WeiboDetailPageView view, PersonDetailResult result, Context context, CharSequence[] sequences) {
		pageView = view;
		data = result;
		this.context = context;
		items = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.data.actions.size()) {
			ActionLauncher.executeAction(this.context, (ActionItem)this.data.actions.get(which), null);
		} else if (which == this.data.actions.size() && !this.data.finished) {
			new Thread(WeiboDetailPageView.getReloadRunnable(pageView)).start();
		} else {
			CharSequence[] menuItems = this.items;
		}
	}
}
