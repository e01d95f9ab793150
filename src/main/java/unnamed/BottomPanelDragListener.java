/*
 * Lets the user drag a view up and down with the go-back button following it, and treats a touch
 * that ends without a drag as a tap that swaps the buttons for the toolbar. The drag state lives
 * in ContentShowView and is reached through its static accessors: the last raw Y, a moved flag set
 * on down and cleared on up, and a paused flag that marks the gesture as a drag. Returning false
 * leaves each event to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class BottomPanelDragListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ActionInfo action;

    public BottomPanelDragListener(ContentShowView view, ActionInfo action) {
        contentView = view;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so this baseline stays valid while the view
                // itself moves.
                ContentShowView.setDragY(contentView, (int) event.getRawY());
                ContentShowView.setTouchMoved(contentView, true);
                ContentShowView.setPaused(contentView, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Offset since the last recorded Y: a down at 400 followed by a move to 412 gives
                // dy=12.
                int dy = (int) event.getRawY() - ContentShowView.getDragY(contentView);
                int gobackL = ContentShowView.getGoBackButton(contentView).getLeft();
                int toolbarL = v.getLeft();
                int toolbarT = v.getTop() + dy;
                int gobackR = ContentShowView.getGoBackButton(contentView).getRight();
                int toolbarR = v.getRight();
                int toolbarB = v.getBottom() + dy;
                // Shifts of 5 pixels or less are ignored, so small jitter still ends as a tap:
                // dy=12 moves the view, while dy=4 does not.
                if (ContentShowView.isTouchMoved(contentView) && (Math.abs(toolbarT - v.getTop()) > 5 || Math.abs(toolbarB - v.getBottom()) > 5)) {
                    // Clamping pins the top at 0 or the bottom at the limit below, and each time
                    // it keeps the view's height.
                    if (toolbarT < 0) {
                        toolbarT = 0;
                        toolbarB = toolbarT + v.getHeight();
                    }
                    if (toolbarB > ContentShowView.getDisplayWidth(contentView)) {
                        toolbarB = ContentShowView.getDisplayWidth(contentView);
                        toolbarT = toolbarB - v.getHeight();
                    }
                    // The go-back button keeps its own horizontal bounds but takes the view's new
                    // vertical bounds.
                    v.layout(toolbarL, toolbarT, toolbarR, toolbarB);
                    ContentShowView.getGoBackButton(contentView).layout(gobackL, toolbarT, gobackR, toolbarB);
                    // Resetting the baseline makes the next dy relative to this move rather than
                    // to the down point.
                    ContentShowView.setDragY(contentView, (int) event.getRawY());
                    // Marks the gesture as a drag so that ACTION_UP does not treat it as a tap.
                    ContentShowView.setPaused(contentView, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!ContentShowView.isPaused(contentView)) {
                    // When uiControl is 1, a tap leaves the buttons and toolbar as they are.
                    if (action.uiControl != 1) {
                        ContentShowView.getGoBackButton(contentView).setVisibility(View.GONE);
                        ContentShowView.getMenuButton(contentView).setVisibility(View.GONE);
                        ContentShowView.getToolbar(contentView).setVisibility(View.VISIBLE);
                    }
                }
                ContentShowView.setTouchMoved(contentView, false);
                break;
        }
        return false;
    }
}
