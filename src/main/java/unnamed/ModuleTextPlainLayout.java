/*
 * Inflates module_text into this LinearLayout and exposes its FrameTextView as textView, with no
 * styling applied here, unlike ModuleTextLayout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.FrameTextView;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

public final class ModuleTextPlainLayout extends LinearLayout {

	public FrameTextView textView;

	public ModuleTextPlainLayout(ModulePageLayout parent, final Context context) {
		super(context);
		
		View.inflate(context, R.layout.module_text, this);
    	textView = (FrameTextView)findViewById(R.id.moduleimage_text);
    }

}
