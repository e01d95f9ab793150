package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ImgTxtButton;

public final class ImgTxtTouchColorListener2 implements View.OnTouchListener {

	public ImgTxtTouchColorListener2(ImgTxtButton btn) {
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if(arg1.getAction()==MotionEvent.ACTION_DOWN){
			TextView mLabelView = (TextView) arg0.findViewWithTag("mText");
			mLabelView.setTextColor(arg0.getResources().getColor(R.color.btncolor_press));
		}else if(arg1.getAction()==MotionEvent.ACTION_UP){
			TextView mLabelView = (TextView) arg0.findViewWithTag("mText");
			mLabelView.setTextColor(arg0.getResources().getColor(R.color.btncolor));
		}
		return false;
	}

}
