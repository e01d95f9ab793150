/*
 * Inflates module_image into this LinearLayout and exposes its FrameImageView as image; the result
 * is identical to ModuleImageLayout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.FrameImageView;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

public final class ModuleImageCardLayout extends LinearLayout {

	public FrameImageView image;

	public ModuleImageCardLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_image, this);
    	image = (FrameImageView)findViewById(R.id.moduleimage_image);
    }

}
