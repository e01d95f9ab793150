package unnamed;

import android.os.Looper;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 幻灯自动翻页: 后台线程定时把自己投递到UI线程, 在UI线程中翻到下一页, 最后一页后回到第一页
 */
public final class PagerAutoScroller implements Runnable {
	private ModuleGalleryPointLayout layout;
	private ArrayList items;

	public PagerAutoScroller(ModulePageLayout pageLayout, ModuleGalleryPointLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void run() {
		// The same object serves two threads: on the main looper it turns one page, and on the
		// background thread it only schedules that page turn.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// From the last item it goes back to item 0. With an empty list, size() - 1 is -1, so
			// it also selects item 0.
			if (layout.gallery.getSelectedItemPosition() >= items.size() - 1) {
				layout.gallery.setSelection(0);
			} else {
				layout.gallery.scrollToNext();
			}
			return;
		}
		// The loop ends when autoScroll is cleared or the thread is interrupted. A post already
		// queued still turns one page.
		while (layout.autoScroll) {
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				return;
			}
			layout.gallery.post(this);
		}
	}
}
