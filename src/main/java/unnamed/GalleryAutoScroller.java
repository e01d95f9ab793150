package unnamed;

import android.os.Looper;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 画廊自动滚动: 后台线程定时把自己投递到UI线程, 在UI线程中滚到下一项, 到最后一屏后回到第一项
 */
public final class GalleryAutoScroller implements Runnable {
	private ModuleGalleryLayout layout;
	private ArrayList items;
	private StyleInfo style;

	public GalleryAutoScroller(ModulePageLayout pageLayout, ModuleGalleryLayout layout, ArrayList items, StyleInfo style) {
		this.layout = layout;
		this.items = items;
		this.style = style;
	}

	public final void run() {
		// The same object works in two roles: on the main thread it moves the gallery once; on any
		// other thread it loops and posts itself every 4 seconds.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// With 10 items and 3 columns, position 7 or beyond wraps back to 0.
			if (layout.gallery.getSelectedItemPosition() >= items.size() - style.column) {
				layout.gallery.setSelection(0);
			} else {
				layout.gallery.scrollToNext();
			}
			return;
		}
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
