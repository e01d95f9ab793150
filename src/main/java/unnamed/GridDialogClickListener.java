/*
 * Maps a dialog choice index onto the status's suggested actions, with the index just past them
 * meaning retry the grid's load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private StatusInfo statusInfo;
	private Context context;
	private CharSequence[] labels;

	public GridDialogClickListener(CListGridImgTxtView parent, StatusInfo statusInfo, Context context, CharSequence[] items) {
		view = parent;
		this.statusInfo = statusInfo;
		this.context = context;
		labels = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The progress dialog is dismissed before any choice is acted on.
		CListGridImgTxtView.getProgressDialog(view).dismiss();
		// With two suggested actions, indexes 0 and 1 run those actions and index 2 restarts the
		// load task unless noRetry is set. Any higher index runs nothing. The context must be an
		// Activity for the cast to succeed.
		if (which < statusInfo.suggestActionItems.size())
			ActionLauncher.executeAction((Activity) context, statusInfo.suggestActionItems.get(which), null);
		else if (which == statusInfo.suggestActionItems.size() && !statusInfo.noRetry) {
			new Thread(CListGridImgTxtView.getLoadTask(view)).start();
		} else {
			CharSequence[] options = labels;
		}
	}
}
