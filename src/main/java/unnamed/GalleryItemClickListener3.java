/*
 * Runs the default action of a tapped gallery item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryItemClickListener3 implements AdapterView.OnItemClickListener {
	private CListGalleryView gallery;

	public GalleryItemClickListener3(CListGalleryView view) {
		gallery = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// A position past the end of the view's item list, or an empty list, is ignored.
		if (CListGalleryView.getItems(gallery).size() > 0 && CListGalleryView.getItems(gallery).size() > position) {
			NewsItem item = (NewsItem)CListGalleryView.getItems(gallery).get(position);
			if (item.actionItems != null && item.actionItems.size() > 0) {
				// The first action flagged defaultAction is used, or the first action when none is
				// flagged. For example, flags false, true, true pick the second action.
				ActionInfo action = item.actionItems.get(0);
				for (int i = 0; i < item.actionItems.size(); i++)
					if (item.actionItems.get(i).defaultAction) {
						action = item.actionItems.get(i);
						break;
					}
				// Nothing runs if the chosen entry is null.
				if (action != null)
					ActionLauncher.executeAction(CListGalleryView.getActivity(gallery), action, null);
			}
		}
	}
}
