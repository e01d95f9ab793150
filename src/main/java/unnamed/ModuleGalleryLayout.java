/*
 * Inflates the module_gallery layout into this LinearLayout and exposes its MyGallery as gallery.
 * The arrow overlay from the layout is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.component.MyGallery;

public final class ModuleGalleryLayout extends LinearLayout {

	public MyGallery gallery;
    boolean autoScroll = true;
    private RelativeLayout arrowLayout;
    
	public ModuleGalleryLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_gallery, this);
    	gallery = (MyGallery)findViewById(R.id.modulegallery_gallery);
		
		arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
		arrowLayout.setVisibility(View.GONE);
		// A spacing of -1 makes neighbouring gallery items overlap by one pixel instead of leaving
		// a gap.
		gallery.setSpacing(-1);
    }

}
