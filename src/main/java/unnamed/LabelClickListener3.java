/*
 * Click handler for a label row that sets the tapped ActionInfo as the CListView's catalog info
 * and then refreshes the list with the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class LabelClickListener3 implements View.OnClickListener {
	private LabelAdapter2 adapter;
	private ActionInfo action;
	LabelClickListener3(LabelAdapter2 adapter, ActionInfo action) {
		this.adapter = adapter;
		this.action = action;
	}
	@Override
	public final void onClick(View v) {
		CListView.setCatalogInfo(this.adapter.listView, this.action);
		CListView.refresh(this.adapter.listView, this.adapter.activity);		
	}
}
