/*
 * Launches one related good's action item with the adapter's activity when its row is tapped. The
 * item is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {

	private GoodsAdapter adapter;

	private RelateGood item;

	GoodsItemClickListener(final GoodsAdapter adapter, final RelateGood item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {

		ActionLauncher.executeAction(this.adapter.activity,
				this.item.actionItem, null);
	}
}
