/*
 * Linear layout that inflates module_list into itself and exposes the inner MyListView as the
 * public list field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.component.MyListView;

public final class ModuleListView extends LinearLayout {
	public MyListView list;

	public ModuleListView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		list = (MyListView) this.findViewById(R.id.modulelist_list);
	}
}
