/*
 * Press feedback for ModuleListAdapter rows, read from the owner's config and pageLayout. Down
 * paints the pressed color and move is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

final class NavTouchListener implements View.OnTouchListener {
	private ModuleListAdapter owner;
	private int position;

	NavTouchListener(ModuleListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 按链接
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// 暂不处理
		} else {
			// Every other action, such as up or cancel, sets the unpressed color unless
			// bgColorType is 0, then restyles through applyBackgroundStyle.
			if (owner.config.bgColorType != 0) {
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
			}
			ModulePageLayout.applyBackgroundStyle(owner.pageLayout, v, owner.config.bgColorType);
			if (owner.config.bgColorType > 7) {
				if (owner.config.bgColorType == 8) {
					// Types 8 and 9 alternate by the bound position: position 2 with type 9 is
					// even and gets darkBg.
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getTheme(owner.pageLayout).lightBg);
					} else {
						v.setBackgroundColor(ModulePageLayout.getTheme(owner.pageLayout).lightBg2);
					}
				} else if (owner.config.bgColorType == 9) {
					// 另一套隔行变色
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getTheme(owner.pageLayout).darkBg);
					} else {
						v.setBackgroundColor(ModulePageLayout.getTheme(owner.pageLayout).darkBg2);
					}
				}
			}
		}
		// False keeps the event flowing to the view's own handling, so row clicks still register.
		return false;
	}
}
