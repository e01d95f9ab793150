package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

final class GridLoadErrorCloseListener implements
		DialogInterface.OnClickListener {
	private GridLoadErrorDialog dialog;

	GridLoadErrorCloseListener(GridLoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Close on the load error dialog finishes the whole activity.
	 */
	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		CListGridImgTxtView.getActivity(dialog.owner.view).finish();
	}
}
