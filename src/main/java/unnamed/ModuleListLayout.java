/*
 * Inflates module_list into this LinearLayout and exposes its MyListView as list, which the caller
 * fills with an adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.component.MyListView;

public final class ModuleListLayout extends LinearLayout {

	public MyListView list;

	public ModuleListLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_list, this);
    	list = (MyListView)findViewById(R.id.modulelist_list);
    }

}
