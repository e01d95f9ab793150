package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class TouchHighlightListener2 implements View.OnTouchListener {
  TouchHighlightListener2(MixedListAdapter paramMixedListAdapter) {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    if (paramMotionEvent.getAction() == 0)
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
    else if (paramMotionEvent.getAction() != 2)
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));
    return false;
  }
}
