/*
 * Builds a styled text module: inflates module_text, then sets the FrameTextView's width, frame,
 * font colour, size, padding and alignment from the StyleInfo and the page theme. The darkSkin
 * flag selects both the frame mode and which of the style's two font colours is used.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.FrameTextView;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

public final class ModuleTextLayout extends LinearLayout {

	public FrameTextView textView;

	public ModuleTextLayout(ModulePageLayout parent, final Context context, StyleInfo style, boolean darkSkin) {
		super(context);
		
		View.inflate(context, R.layout.module_text, this);
    	textView = (FrameTextView)findViewById(R.id.moduleimage_text);
    	
    	// Width is set only for column layouts with a scale type above 1: 20 px is taken off the
    	// screen width, the rest is split by column and 3 more is subtracted. For example, 720 px
    	// and 2 columns give 700/2 - 3 = 347. Scale type 3 also limits the text to one line.
    	if (style.column > 0 && style.scaleType > 1) {
			textView.getLayoutParams().width = (ModulePageLayout.getScreenWidth(parent) - 20)/style.column - 3;
			if (style.scaleType == 3) {
				textView.setSingleLine(true);
			}
		}

    	// Frame mode 1 is used for the dark skin and 2 for the light skin.
    	textView.setFrame(style, darkSkin?1:2, ModulePageLayout.getTheme(parent));
    	if (darkSkin)
    		textView.setTextColor(style.sFontColor);
    	else
    		textView.setTextColor(style.fontColor);
    	textView.setTextSize(15);
    	// Padding is in raw pixels, while the text size of 15 is in scaled pixels.
    	textView.setPadding(10, 10, 10, 10);
    	// Align 1 centres the text, 2 left-aligns it and 3 right-aligns it, all vertically
    	// centred; other values keep the layout's gravity.
    	switch (style.align) {
		case 1:
			textView.setGravity(Gravity.CENTER | Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.CENTER | Gravity.LEFT);
			break;
		case 3:
			textView.setGravity(Gravity.CENTER | Gravity.RIGHT);
			break;
		}
    }

}
