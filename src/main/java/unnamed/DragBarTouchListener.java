/*
 * Touch handler for a draggable bar on the HTML screen that tells a tap apart from a drag.
 * ACTION_DOWN records the finger's raw Y, sets the loading flag and clears the closing flag.
 * ACTION_MOVE shifts the bar and the menu button vertically, inside the content height, and sets
 * the closing flag to mark that a drag happened. ACTION_UP treats a touch without that flag as a
 * tap: the web view goes back, or an exit prompt is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.R;

public final class DragBarTouchListener implements View.OnTouchListener
{
	final HtmlModeActivity activity;
	
	public DragBarTouchListener(HtmlModeActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// The raw Y stored here is the reference point that later move events measure
					// their distance from.
					HtmlModeActivity.setScrollPosition(activity, ((int) event.getRawY()));
					HtmlModeActivity.setLoading(activity, true);
					HtmlModeActivity.setClosing(activity, false);

					break;
				case MotionEvent.ACTION_UP:
					
					// A tap without dragging goes back or asks to exit
					if(HtmlModeActivity.isClosing(activity))
					{
						// A drag just ended, so only the loading flag is cleared and nothing is
						// navigated.
						HtmlModeActivity.setLoading(activity, false);
					}
					else
					{
						
						if (activity.webView.canGoBack()) {
				            
				            activity.webView.goBack();
				            
				            // True only after a back step; the exit-prompt path and the drag path
				            // both return false.
				            return true;
				        }
				        else
				        {
				        	
				        	new AlertDialog.Builder(activity)
				     	    .setIcon(R.drawable.icon32x32)
				     	    .setTitle(R.string.prompt)
				     	    .setMessage(R.string.warnstring5)
				     	    .setPositiveButton(R.string.ensure, new DragBarExitListener(this))
				     	    .setNegativeButton(R.string.cancel, new DragBarCancelListener(this)).show();
				        	
				        }
					}
					return false;

				case MotionEvent.ACTION_MOVE:

					// Screen-relative Y is used, so moving the bar does not change the coordinates
					// of the movement itself.
					int delta = (int) event.getRawY() - HtmlModeActivity.getScrollPosition(activity);

					int oldLeft = v.getLeft();
					int menuLeft = HtmlModeActivity.getMenuButton(activity).getLeft();
					int oldTop = v.getTop();
					int newTop = oldTop + delta;
					int oldRight = v.getRight();
					int menuRight = HtmlModeActivity.getMenuButton(activity).getRight();
					int oldBottom = v.getBottom();
					int newBottom = oldBottom + delta;

					// newTop minus oldTop is just delta, so the bar moves only once the finger is
					// more than 5 px from the last stored Y. For example, moves of 3 px and then 7
					// px from the down point leave the bar still and then shift it by 7, since the
					// reference is not updated in between.
					if (HtmlModeActivity.isLoading(activity) && (Math.abs(newTop - oldTop) > 5 || Math.abs(newBottom - oldBottom) > 5)) {
						// Clamp to the top edge: oldTop 100, height 50, delta -120 gives newTop
						// -20, which becomes 0, and bottom becomes 50.
						if (newTop < 0) {
							newTop = 0;
							newBottom = newTop + v.getHeight();
						}
						// Clamp to the bottom edge by pinning the bottom to the content height and
						// pulling the top up by the bar's height.
						if (newBottom > HtmlModeActivity.getContentHeight(activity)) {
							newBottom = HtmlModeActivity.getContentHeight(activity);
							newTop = newBottom - v.getHeight();
						}
						v.layout(oldLeft, newTop, oldRight, newBottom);
						// The menu button keeps its own horizontal position but takes the bar's
						// new vertical span, so both move together.
						HtmlModeActivity.getMenuButton(activity).layout(menuLeft, newTop, menuRight, newBottom);
						// The reference Y is reset only after an actual move, so each later delta
						// is measured from the last position applied.
						HtmlModeActivity.setScrollPosition(activity, (int) event.getRawY());
						HtmlModeActivity.setClosing(activity, true);
					}
				default:
					break;
				}
			return false;
		}
	}
