package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

/**
 * 幻灯切换时更新页码圆点
 */
public final class PagerSelectionListener implements AdapterView.OnItemSelectedListener {
	private ModuleGalleryPointLayout layout;

	public PagerSelectionListener(ModulePageLayout pageLayout, ModuleGalleryPointLayout layout) {
		this.layout = layout;
	}

	/**
	 * Passes the gallery position straight to the page dots, so dot i follows item i.
	 */
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		layout.selectPage(position);
	}

	/**
	 * Nothing to update when the gallery has no selection.
	 */
	public final void onNothingSelected(AdapterView parent) {
	}
}
