/*
 * Merges a freshly loaded page into the gallery. It first either clears both item lists or strips
 * a trailing ListEntryData or ImageEntryData entry from each. Then it picks labels, appends the
 * page's cItems or, failing those, its lItems, and either refreshes the current adapter or
 * installs a new one. It finishes by updating the activity header and clearing the gallery's
 * loading flag, which the select listener checks before it starts another page.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryDataMerger implements Runnable {
    private CListGalleryView gallery;

	public GalleryDataMerger(CListGalleryView listGalleryView) {
		this.gallery = listGalleryView;
	}

	@Override
	public final void run() {
        // When isLoadingMore is set, both lists are emptied, so the new page replaces the contents
        // instead of being added after them.
        if (CListGalleryView.isLoadingMore(this.gallery)) {
            CListGalleryView.getItems(this.gallery).clear();
            CListGalleryView.getExtraItems(this.gallery).clear();
        } else {
            // Otherwise a trailing ListEntryData is removed before new items are appended; with a
            // page count of 1, the adapter is refreshed at once to drop it.
            if ((CListGalleryView.getItems(this.gallery).size() > 0) && (CListGalleryView.getItems(this.gallery).get(CListGalleryView.getItems(this.gallery).size() - 1) instanceof ListEntryData)) {
                CListGalleryView.getItems(this.gallery).remove(CListGalleryView.getItems(this.gallery).size() - 1);

                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }

            }

            // The same trimming applies to the extra list when its last entry is an
            // ImageEntryData, refreshing the image adapter when there is a single page.
            if ((CListGalleryView.getExtraItems(this.gallery).size() > 0) && (CListGalleryView.getExtraItems(this.gallery).get(CListGalleryView.getExtraItems(this.gallery).size() - 1) instanceof ImageEntryData)) {
                CListGalleryView.getExtraItems(this.gallery).remove(CListGalleryView.getExtraItems(this.gallery).size() - 1);
                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getExtraItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }

            }
        }

        // With both lists empty, the page's action items become the gallery labels; otherwise
        // those action items are removed from the label items.
        if ((CListGalleryView.getItems(this.gallery).size() <= 0) && (CListGalleryView.getExtraItems(this.gallery).size() <= 0))
            this.gallery.setLabels(CListGalleryView.getData(this.gallery).actionItems);
        else {
            CListGalleryView.removeLabelItems(this.gallery, CListGalleryView.getData(this.gallery).actionItems);
        }

        // cItems take precedence: lItems are used only when cItems is empty, and a page with
        // neither leaves the adapters untouched.
        if (CListGalleryView.getData(this.gallery).cItems.size() > 0) {
        	for (NewsItem item: (ArrayList<NewsItem>)CListGalleryView.getData(this.gallery).cItems) {
                CListGalleryView.getItems(this.gallery).add(item);
            }

        	int totalPages = CListGalleryView.getData(this.gallery).pageInfo.totalPages;
            CListGalleryView.getPage(this.gallery);
            // From page 2 on, the existing adapter receives the grown list and is notified; page 1
            // gets a newly built adapter.
            if (CListGalleryView.getPage(this.gallery) > 1)
                try {
                    GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            else {
                CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }

        }
        else if (CListGalleryView.getData(this.gallery).lItems.size() > 0) {
        	for (CategoryItem item: (ArrayList<CategoryItem>)CListGalleryView.getData(this.gallery).lItems) 
                CListGalleryView.getExtraItems(this.gallery).add(item);
            
        	int totalPages = CListGalleryView.getData(this.gallery).pageInfo.totalPages;
            CListGalleryView.getPage(this.gallery);
            if (CListGalleryView.getPage(this.gallery) > 1)
                try {
                    GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getExtraItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            else {
                CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryImageAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
            
        }

        // The loading flag is cleared last, so no further page request starts before the merge is
        // done.
        CListGalleryView.getActivity(this.gallery).updateHeader(CListGalleryView.getData(this.gallery));
        CListGalleryView.setLoading(this.gallery, false);
    }
}
