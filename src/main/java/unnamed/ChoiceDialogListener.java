package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

/**
 * On click listener for the suggested action choices.
 */
public final class ChoiceDialogListener implements
		DialogInterface.OnClickListener {

	/**
	 * Enclosing commodity view object.
	 */
	private CommodityDetailPageView detailView;

	/**
	 * Choice data which holds the suggested action items.
	 */
	private StatusInfo choiceData;

	/**
	 * Context of the current view.
	 */
	private Context context;

	/**
	 * Caption for the choice selections.
	 */
	private CharSequence[] labels;

	/**
	 * Construct the listener with commodity view and suggested items.
	 * 
	 * @param view
	 *            Enclosing commodity view object.
	 * @param data
	 *            Choice data which holds the suggested action items.
	 * @param cont
	 *            Context of the current view.
	 * @param captions
	 *            Caption for the choice selections.
	 */
	public ChoiceDialogListener(final CommodityDetailPageView view,
			final StatusInfo data, final Context cont,
			final CharSequence[] captions) {
		this.detailView = view;
		this.choiceData = data;
		this.context = cont;
		this.labels = captions;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		// Indices below the item count map one to one onto suggested actions. The index right
		// after them is the retry choice, and it applies only when noRetry is false.
		if (which < this.choiceData.suggestActionItems.size()) {
			ActionLauncher
					.executeAction((Activity) this.context,
							this.choiceData.suggestActionItems.get(which), null);
		} else if ((which == this.choiceData.suggestActionItems.size())
				&& (!this.choiceData.noRetry)) {
			// Retry reruns the load task on a new thread, off the UI thread.
			new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
		} else {

			final CharSequence[] captions = this.labels;

		}
	}
}
