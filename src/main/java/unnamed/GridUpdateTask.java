package unnamed;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridUpdateTask implements Runnable {
	private GridLoadRunnable owner;
	private StatusInfo item;
	private String text;

	GridUpdateTask(GridLoadRunnable owner, StatusInfo item,
			String text) {
		this.owner = owner;
		this.item = item;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.view.showStatusDialog(CListGridImgTxtView.getActivity(owner.view),
				item);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}
}
