/*
 * Touch feedback for list rows.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class TouchHighlightListener2 implements View.OnTouchListener {
  TouchHighlightListener2(MixedListAdapter adapter) {
  }

  public final boolean onTouch(View view, MotionEvent event) {
    // Press sets the pressed color, moves keep it, and up, cancel or any other action restore the
    // normal one. Returning false lets the row's click listener still fire.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
      view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
    return false;
  }
}
