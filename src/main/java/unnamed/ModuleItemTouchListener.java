/*
 * Gives a module row its pressed feedback: touch down paints the press color, and any later action
 * other than a move restores an unpressed background. In grid mode that background is a fixed
 * color; in list mode it is the background style and striping that getView applies, computed from
 * the adapter's shared config and the position captured at bind time.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

final class ModuleItemTouchListener implements View.OnTouchListener {

    private ModuleItemAdapter adapter;
    private int position;

    /**
     * 构造函数
     * 
     * @param adapter
     * @param position
     */
    ModuleItemTouchListener(ModuleItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 根据event（触屏事件）<br>
     * 自动调整<code>v</code>的背景<br>
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (adapter.gridMode) {
                v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
            } else {
                // A nonzero bgColorType first paints the unpressed color, then
                // applyBackgroundStyle and the type 8 or 9 striping repaint the row as getView
                // did.
                if (adapter.config.bgColorType != 0) {
                    v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
                }
                ModulePageLayout.applyBackgroundStyle(adapter.pageLayout, v, adapter.config.bgColorType);
                if (adapter.config.bgColorType > 7) {
                    if (adapter.config.bgColorType == 8) {
                        if (position % 2 == 0) {
                            v.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).lightBg);
                        } else {
                            v.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).lightBg2);
                        }
                    } else if (adapter.config.bgColorType == 9) {
                        if (position % 2 == 0) {
                            v.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).darkBg);
                        } else {
                            v.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).darkBg2);
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
