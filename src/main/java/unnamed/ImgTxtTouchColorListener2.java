/*
 * Shows the pressed text colour on the "mText" child while a finger is down and restores the
 * normal colour on lift; other actions such as MOVE leave the colour as it is.
 */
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
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			TextView labelView = (TextView) view.findViewWithTag("mText");
			labelView.setTextColor(view.getResources().getColor(R.color.btncolor_press));
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			TextView labelView = (TextView) view.findViewWithTag("mText");
			labelView.setTextColor(view.getResources().getColor(R.color.btncolor));
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
