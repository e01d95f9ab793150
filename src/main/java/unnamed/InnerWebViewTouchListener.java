/*
 * Touch handler for the inner web view. It hides the toolbar in favour of the menu and go-back
 * buttons, and uses the horizontal direction of a move to decide whether the main view may take
 * touches. Returning false lets the WebView still handle every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionInfo item;

    public InnerWebViewTouchListener(InnerWebView webView, ActionInfo item) {
        this.webView = webView;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, not only on down, unless uiControl is 1.
        if (item.uiControl != 1) {
            InnerWebView.getToolbarLayout(webView).setVisibility(View.GONE);
            InnerWebView.getMenuButton(webView).setVisibility(View.VISIBLE);
            InnerWebView.getGoBackButton(webView).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start X is kept on the InnerWebView so that later move events can compare
                // against it.
                webView.touchDownX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                webView.touchMoveX = event.getX();
                // A move can hand touches to the main view only at scroll X 0 and only when the
                // finger went right: a down at x=50 and a move to x=80 gives 50-80<0. A leftward
                // move or a scrolled page disables it.
                if (v.getScrollX() == 0) {
                    if (webView.touchDownX - webView.touchMoveX < 0.0F) {
                        InnerWebView.getActivity(webView).mainView.setTouchable(true);
                    } else {
                        InnerWebView.getActivity(webView).mainView.setTouchable(false);
                    }
                } else {
                    InnerWebView.getActivity(webView).mainView.setTouchable(false);
                }
                break;
        }

        return false;
    }
}
