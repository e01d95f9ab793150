/*
 * Touch feedback for a ModuleAdapter row. A press paints the pressed color. Any action other than
 * down or move repaints the row's resting background for its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

final class ItemTouchListener2 implements View.OnTouchListener {
	private ModuleAdapter adapter;
	private int position;

	ItemTouchListener2(ModuleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 按链接
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// 暂不处理
		} else {
			// Release or cancel first sets the unpressed color, except when bgColorType is 0, and
			// then lets applyBackgroundStyle restyle the view.
			if (adapter.config.bgColorType != 0) {
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
			}

			ModulePageLayout.applyBackgroundStyle(adapter.layout, v, adapter.config.bgColorType);
			if (adapter.config.bgColorType > 7) {
				if (adapter.config.bgColorType == 8) {
					// 就在这个里面设定隔行变色
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).lightBg);
					} else {
						v.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).lightBg2);
					}
				} else if (adapter.config.bgColorType == 9) {
					// 另一套隔行变色
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).darkBg);
					} else {
						v.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).darkBg2);
					}
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view still handles it and the click
		// listener still fires.
		return false;
	}
}
