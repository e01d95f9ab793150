/*
 * Builds the same module_gallery view as ModuleGalleryLayout, but shows the PointPageView page
 * indicator and keeps the arrow overlay hidden. selectPage only forwards an index to the
 * indicator, so the caller must call it whenever the gallery selection changes to keep the dots in
 * step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.component.MyGallery;
import com.pelvazo.app.client1471151.component.PointPageView;

public final class ModuleGalleryPointLayout extends LinearLayout {

	public MyGallery gallery;
	public PointPageView pointPage;
    boolean autoScroll = true;
    private RelativeLayout arrowLayout;
    
	public ModuleGalleryPointLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_gallery, this);
    	gallery = (MyGallery)findViewById(R.id.modulegallery_gallery);
		
		arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
		pointPage = (PointPageView) findViewById(R.id.arrow_point);
		pointPage.setVisibility(View.VISIBLE);
		arrowLayout.setVisibility(View.GONE);
		// Negative spacing overlaps adjacent gallery items by one pixel.
		gallery.setSpacing(-1);
    }
	
	/**
	 * The position goes to setPageIndex unchanged, so it must already be a valid indicator index.
	 */
	public final void selectPage(int position) {
		pointPage.setPageIndex(position);
	}
}
