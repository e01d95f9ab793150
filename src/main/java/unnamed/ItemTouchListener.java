/*
 * Touch feedback for a file-list row: the pressed colour on ACTION_DOWN, no change on ACTION_MOVE,
 * and the row's normal alternating colour on any other action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class ItemTouchListener implements View.OnTouchListener {

	private int position;
	ItemTouchListener(FileListAdapter adapter,int pos) {
		
		this.position = pos;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			// The parity rule must match FileListAdapter's, or the row's colour would flip after
			// each press.
			if (position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still runs.
		return false;
	}

}
