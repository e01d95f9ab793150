/*
 * Gives a full-list row its pressed colour while a finger is down, then puts back its striped
 * colour by the same odd/even rule FullListAdapter uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class FullRowTouchListener implements View.OnTouchListener {
	private int rowIndex;

	FullRowTouchListener(FullListAdapter adapter, int index) {
		rowIndex = index;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (rowIndex % 2 == 1)
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			else
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
