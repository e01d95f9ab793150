/*
 * Drags a view up and down with the menu button following it, using the same drag state in
 * ContentShowView as the bottom panel listener. A touch that ends without a drag acts as a back
 * press: it steps back through the back stack, or closes the activity when only one entry remains.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;

    public ContentDragTouchListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the starting raw Y and clears paused, so the gesture counts as a tap
                // until it actually moves.
                ContentShowView.setDragY(contentView, (int) event.getRawY());
                ContentShowView.setTouchMoved(contentView, true);
                ContentShowView.setPaused(contentView, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the last applied position: a down at 300 followed by a move
                // to 290 gives dy=-10, which moves the view up 10 pixels.
                int dy = (int) event.getRawY() - ContentShowView.getDragY(contentView);
                int toolbarL = v.getLeft();
                int menuButtonL = ContentShowView.getMenuButton(contentView).getLeft();
                int toolbarT = v.getTop() + dy;
                int toolbarR = v.getRight();
                int menuButtonR = ContentShowView.getMenuButton(contentView).getRight();
                int toolbarB = v.getBottom() + dy;
                // A shift of more than 5 pixels at either edge is needed, so a trembling finger
                // still ends as a tap.
                if (ContentShowView.isTouchMoved(contentView) && (Math.abs(toolbarT - v.getTop()) > 5 || Math.abs(toolbarB - v.getBottom()) > 5)) {
                    // The top is held at 0 and the bottom at the getDisplayWidth value, and each
                    // time the view's height is kept.
                    if (toolbarT < 0) {
                        toolbarT = 0;
                        toolbarB = toolbarT + v.getHeight();
                    }
                    if (toolbarB > ContentShowView.getDisplayWidth(contentView)) {
                        toolbarB = ContentShowView.getDisplayWidth(contentView);
                        toolbarT = toolbarB - v.getHeight();
                    }
                    v.layout(toolbarL, toolbarT, toolbarR, toolbarB);
                    // The menu button follows vertically only and keeps its left and right.
                    ContentShowView.getMenuButton(contentView).layout(menuButtonL, toolbarT, menuButtonR, toolbarB);
                    ContentShowView.setDragY(contentView, (int) event.getRawY());
                    // Paused now marks a drag, which suppresses the back action on release.
                    ContentShowView.setPaused(contentView, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Uses the same back stack rule as BackButtonClickListener: more than one entry
                // steps back, otherwise the activity finishes.
                if (!ContentShowView.isPaused(contentView)) {
                    if (ContentShowView.getBackStack(contentView).size() > 1) {
                        contentView.goBack();
                    } else {
                        ContentShowView.getActivity(contentView).finish();
                    }
                }
                ContentShowView.setTouchMoved(contentView, false);
                break;
        }
        return false;
    }
}
