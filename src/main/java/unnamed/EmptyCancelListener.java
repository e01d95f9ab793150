package unnamed;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnClickListener {

	EmptyCancelListener(HtmlChromeClient owner) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int v) {

	}

}
