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
	public void onFocusChange(View arg0, boolean arg1) {
		if (arg1) {
			TextView mLabelView = (TextView) arg0.findViewWithTag("mText");
			mLabelView.setTextColor(arg0.getResources().getColor(R.color.btncolor_press));
		}
		else {
				TextView mLabelView = (TextView) arg0.findViewWithTag("mText");
				mLabelView.setTextColor(arg0.getResources().getColor(R.color.btncolor));
			}
		
	}

}
