package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.InnerWebView;

// the floating back button: drag it up and down together with the menu button, tap it to go back
public final class InnerWebViewGoBackTouchListener implements View.OnTouchListener {
    private InnerWebView webView;

    public InnerWebViewGoBackTouchListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // webState holds the last handled raw Y; pageLoading stays true while the finger
                // is down, pageBusy turns true once a drag moves the button.
                InnerWebView.setWebState(webView, (int) event.getRawY());
                InnerWebView.setPageLoading(webView, true);
                InnerWebView.setPageBusy(webView, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement since the last handled position, in raw screen pixels.
                int dy = (int) event.getRawY() - InnerWebView.getWebState(webView);
                // The menu button keeps its own left and right and follows only vertically.
                int menuButtonLeft = InnerWebView.getMenuButton(webView).getLeft();
                int menuButtonRight = InnerWebView.getMenuButton(webView).getRight();
                int top = v.getTop() + dy;
                int bottom = v.getBottom() + dy;
                // Moves of 5 pixels or less are ignored, so a slightly shaky tap still counts as a
                // tap.
                if (InnerWebView.isPageLoading(webView) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    // Clamped at the top edge without changing the height.
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > InnerWebView.getContentWidth(webView)) {
                        bottom = InnerWebView.getContentWidth(webView);
                        top = bottom - v.getHeight();
                    }
                    v.layout(v.getLeft(), top, v.getRight(), bottom);
                    InnerWebView.getMenuButton(webView).layout(menuButtonLeft, top, menuButtonRight, bottom);
                    // The reference Y is reset only when a move is applied, so small moves add up
                    // until they pass 5 pixels.
                    InnerWebView.setWebState(webView, (int) event.getRawY());
                    InnerWebView.setPageBusy(webView, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release that ends a drag does not go back.
                if (!InnerWebView.isPageBusy(webView)) {
                    if (InnerWebView.getWebView(webView).canGoBack()) {
                        InnerWebView.getWebView(webView).goBack();
                    } else {
                        // With no history left, going back closes the activity.
                        InnerWebView.getActivity(webView).finish();
                    }
                }
                InnerWebView.setPageLoading(webView, false);
                break;
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
