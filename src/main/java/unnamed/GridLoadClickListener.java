/*
 * Retries a grid load from a dialog button. It shows the grid's progress dialog and starts the
 * load task on a new thread, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

final class GridLoadClickListener implements DialogInterface.OnClickListener {
	private GridLoadErrorDialog owner;

	GridLoadClickListener(GridLoadErrorDialog parent) {
		owner = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(owner.owner.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(owner.owner.view)).start();
	}
}
