package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryItemClickListener3 implements AdapterView.OnItemClickListener {
	private CListGalleryView gridView;

	public GalleryItemClickListener3(CListGalleryView view) {
		gridView = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		if (CListGalleryView.getItems(gridView).size() > 0 && CListGalleryView.getItems(gridView).size() > position) {
			NewsItem item = (NewsItem)CListGalleryView.getItems(gridView).get(position);
			if (item.actionItems != null && item.actionItems.size() > 0) {
				ActionInfo action = (ActionInfo)item.actionItems.get(0);
				for (int i = 0; i < item.actionItems.size(); i++)
					if (((ActionInfo)item.actionItems.get(i)).defaultAction) {
						action = (ActionInfo)item.actionItems.get(i);
						break;
					}
				if (action != null)
					ActionLauncher.executeAction(CListGalleryView.getActivity(gridView), action, null);
			}
		}
	}
}
