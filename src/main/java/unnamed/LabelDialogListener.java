/*
 * Handles a choice in a status dialog by its index. An index inside suggestActionItems runs that
 * action with ActionLauncher. The index just past them reruns the grid's load task on a new thread
 * unless noRetry is set. Any other index has no effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class LabelDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private StatusInfo result;
	private Context context;
	private CListGridView gridView;

	public LabelDialogListener(CListGridView gridView,
			StatusInfo result, Context context,
			CharSequence[] items) {
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 suggested actions, which = 0 or 1 runs an action and which = 2 retries.
		// The context must be an Activity because it is cast for ActionLauncher.
		if (which < this.result.suggestActionItems.size())
			ActionLauncher.executeAction((Activity) this.context,
					this.result.suggestActionItems.get(which),
					null);
		else if ((which == this.result.suggestActionItems.size())
				&& (!this.result.noRetry)) {
			Thread loadThread = new Thread(
					(CListGridView.getLoadTask(this.gridView)));
			loadThread.start();
		} else {
			CharSequence[] arrayOfCharSequence = this.items;
		}
	}
}
