package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread to show the status dialog after an unsuccessful load; text holds the
 * return code.
 */
final class GridUpdateTask implements Runnable {
	private GridLoadRunnable owner;
	private StatusInfo statusInfo;
	private String text;

	GridUpdateTask(GridLoadRunnable owner, StatusInfo statusInfo,
			String text) {
		this.owner = owner;
		this.statusInfo = statusInfo;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.view.showStatusDialog(CListGridImgTxtView.getActivity(owner.view),
				statusInfo);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}
}
