/*
 * Touch handler for the bottom drag handle on the HTML screen. ACTION_DOWN records the finger's
 * raw Y, clears the closing flag and sets the loading flag. ACTION_MOVE moves the handle and the
 * go-back button vertically within the content height. ACTION_UP may reveal the toolbar, and it
 * always clears the loading flag, so moves after lifting the finger are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;

/**
 * drag toolbar
 */

public final class DragBottomBarListener implements View.OnTouchListener {

    private HtmlModeActivity activity;

    public DragBottomBarListener(HtmlModeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

            // Reference raw Y that move deltas are measured from.
            HtmlModeActivity.setScrollPosition(activity, ((int) event.getRawY()));

            HtmlModeActivity.setClosing(activity, false);
            
            HtmlModeActivity.setLoading(activity, true);

            break;
        case MotionEvent.ACTION_UP:
            
            // In this class only ACTION_DOWN writes the closing flag, and it sets it to false.
            if (HtmlModeActivity.isClosing(activity)) {

            } else {
                // Shows the toolbar only if it is hidden, and then hides the go-back and menu
                // buttons, so the toolbar takes over the controls.
                if (HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE) {

                    HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);

                    HtmlModeActivity.getGoBackButton(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMenuButton(activity).setVisibility(View.GONE);
                }
            }
            
            HtmlModeActivity.setLoading(activity, false);
            
            break;
        case MotionEvent.ACTION_MOVE:

            // Raw screen Y keeps the delta independent of the handle's own changing position.
            int delta = (int) event.getRawY() - HtmlModeActivity.getScrollPosition(activity);

            int goBackLeft = HtmlModeActivity.getGoBackButton(activity).getLeft();
            int oldLeft = v.getLeft();
            int oldTop = v.getTop();
            int newTop = oldTop + delta;
            int goBackRight = HtmlModeActivity.getGoBackButton(activity).getRight();
            int oldRight = v.getRight();
            int oldBottom = v.getBottom();
            int newBottom = oldBottom + delta;

            // Moves smaller than 6 px from the stored Y are ignored. Because the reference is not
            // reset in that case, small moves add up until one passes the threshold.
            if ( HtmlModeActivity.isLoading(activity) && 
            	(Math.abs(newTop - oldTop) > 5 || Math.abs(newBottom - oldBottom) > 5)) 
            {
                // Keeps the handle at or below the top: a top of -12 becomes 0, and the bottom
                // becomes the handle's height.
                if (newTop < 0) {
                    newTop = 0;
                    newBottom = newTop + v.getHeight();
                }
                // Keeps the handle's bottom at or above the content height by shifting the top up
                // by the handle height.
                if (newBottom > HtmlModeActivity.getContentHeight(activity)) {
                    newBottom = HtmlModeActivity.getContentHeight(activity);
                    newTop = newBottom - v.getHeight();
                }
                v.layout(oldLeft, newTop, oldRight, newBottom);
                // The go-back button keeps its horizontal span but follows the handle's new top
                // and bottom.
                HtmlModeActivity.getGoBackButton(activity).layout(goBackLeft, newTop, goBackRight, newBottom);
                HtmlModeActivity.setScrollPosition(activity, (int) event.getRawY());
            }
        default:
            break;
        }
        return false;
    }
}
