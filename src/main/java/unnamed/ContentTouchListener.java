package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.ContentShowView;

/**
 * On touch listener for slider view toggle.
 */
public final class ContentTouchListener implements View.OnTouchListener {

	/**
	 * Enclosing web view object.
	 */
	private ContentShowView view;

	/**
	 * Current drawer action item.
	 */
	private ActionInfo item;

	/**
	 * Construct the listener with content view and action item.
	 * 
	 * @param view
	 *            Enclosing web view object.
	 * @param actionItem
	 *            Current drawer action item.
	 */
	public ContentTouchListener(final ContentShowView view,
			final ActionInfo actionItem) {
		this.view = view;
		this.item = actionItem;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		// Hide the toolbar view if needed.
		if (this.item.uiControl != 1) {
			// Any touch on the content replaces the toolbar with the floating menu and back
			// buttons, unless uiControl is 1.
			ContentShowView.getToolbar(this.view).setVisibility(View.GONE);
			ContentShowView.getMenuButton(this.view).setVisibility(View.VISIBLE);
			ContentShowView.getGoBackButton(this.view).setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			ContentShowView.setTouchDownX(this.view, event.getX());

			if (!v.hasFocus())
				v.requestFocus();

			break;

		case MotionEvent.ACTION_MOVE:

			// Slider touches are enabled only when the content is scrolled fully left and the
			// finger has moved right since ACTION_DOWN. In that case, down X minus move X is below
			// zero.
			ContentShowView.setTouchMoveX(this.view, event.getX());

			// Enable the slider touches when the view has been scrolled to
			// the most left.
			if ((v.getScrollX() == 0)
					&& ((ContentShowView.getTouchDownX(this.view)
							- ContentShowView.getTouchMoveX(this.view)) < 0.0f))
				ContentShowView.getActivity(this.view).mainView.setTouchable(true);
			else
				ContentShowView.getActivity(this.view).mainView.setTouchable(false);

			break;

		case MotionEvent.ACTION_UP:

			if (!v.hasFocus())
				v.requestFocus();

			break;

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
