/*
 * Switches the text colour of the child tagged "mText" as focus changes: the pressed colour while
 * the view has focus, the normal button colour once it loses it. The view must contain a TextView
 * with that tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ImgTxtButton;

/**
 * icon焦点颜色变化监听  .
 */
public final class ImgTxtFocusColorListener2 implements View.OnFocusChangeListener {

	public ImgTxtFocusColorListener2(ImgTxtButton btn ) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TextView labelView = (TextView) v.findViewWithTag("mText");
			labelView.setTextColor(v.getResources().getColor(R.color.btncolor_press));
		}
		else {
				TextView labelView = (TextView) v.findViewWithTag("mText");
				labelView.setTextColor(v.getResources().getColor(R.color.btncolor));
			}
		
	}

}
