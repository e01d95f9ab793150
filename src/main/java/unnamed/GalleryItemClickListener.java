package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 模块页中画廊(幻灯)项的点击: 执行该项的默认动作
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;

	public GalleryItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	/**
	 * The adapter position indexes items directly, so each entry must be a ContentCard; the tap
	 * runs that card's default action.
	 */
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		new ImageTextClickListener(layout, (ContentCard) items.get(position)).onClick(v);
	}
}
