/*
 * Inflates the module_gird layout into this LinearLayout and exposes the MyGridView found there as
 * grid, which the caller configures and fills.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout {

	public MyGridView grid;

	public ModuleGridLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_gird, this);
    	grid = (MyGridView)findViewById(R.id.modulegrid_grid);
    	
    }

}
