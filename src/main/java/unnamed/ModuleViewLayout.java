/*
 * Inflates a layout chosen by name at runtime and sizes it to the full screen width, with a height
 * of 5/8 of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

public final class ModuleViewLayout extends LinearLayout {

	public View contentView;

	public ModuleViewLayout(ModulePageLayout parent, final Context context, String layoutname) {
		super(context);
		
		// When View.inflate is given a root, it returns the root, so contentView is this layout
		// and the sizing below applies to it.
		contentView = View.inflate(context, DensityUtil.getLayoutId(context, layoutname), this);
		ViewGroup.LayoutParams para;
		// For example, a 720 px screen gives 720 by 450.
		para = new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(parent), ModulePageLayout.getScreenWidth(parent)*5/8);
		contentView.setLayoutParams(para);
    }

}
