/*
 * Shows a pressed color on a feed row when a touch goes down, and restores the normal list color
 * on any later event except a move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class ItemTouchHighlightListener
  implements View.OnTouchListener
{
  ItemTouchHighlightListener(PersonFeedAdapter adapter)
  {
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
      v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
    // Returning false leaves the event unconsumed, so the row's own click handling still runs.
    return false;
  }
}
