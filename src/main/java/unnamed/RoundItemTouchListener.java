/*
 * Swaps a row's background between pressed and released drawables on touch. The shape depends on
 * the row's position in the adapter's item list: round for a single item, top for the first,
 * bottom for the last and center otherwise.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class RoundItemTouchListener implements View.OnTouchListener {
    private OptionAdapter owner;
    private int position;

    RoundItemTouchListener(OptionAdapter optionAdapter, int position) {
        this.owner = optionAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The item count is read at touch time, while the position stays fixed from construction,
        // so the shape follows the list's current size.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.position == 0) {
                if (this.position == this.owner.items.size() - 1) {
                    v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
                } else {
                    v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
                }
            } else if (this.position == this.owner.items.size() - 1) {
                v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
            } else {
                v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
            }
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (this.position == 0) {
                if (this.position == this.owner.items.size() - 1) {
                    v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
                } else {
                    v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
                }
            } else if (this.position == this.owner.items.size() - 1) {
                v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
            } else {
                v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
