package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.view.InnerWebView;

// the floating menu button: drag it up and down together with the back button, tap it to bring the toolbar back
public final class InnerWebViewMenuTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionInfo item;

    public InnerWebViewMenuTouchListener(InnerWebView webView, ActionInfo item) {
        this.webView = webView;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Same drag bookkeeping as the back button: webState is the last raw Y, pageBusy
                // marks that a drag happened.
                InnerWebView.setWebState(webView, (int) event.getRawY());
                InnerWebView.setPageLoading(webView, true);
                InnerWebView.setPageBusy(webView, false);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) event.getRawY() - InnerWebView.getWebState(webView);
                // The back button keeps its horizontal position and follows only vertically.
                int goBackLeft = InnerWebView.getGoBackButton(webView).getLeft();
                int goBackRight = InnerWebView.getGoBackButton(webView).getRight();
                int top = v.getTop() + dy;
                int bottom = v.getBottom() + dy;
                // Moves of 5 pixels or less do nothing; since webState is then kept, they add up
                // until they pass 5.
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
                    InnerWebView.getGoBackButton(webView).layout(goBackLeft, top, goBackRight, bottom);
                    InnerWebView.setWebState(webView, (int) event.getRawY());
                    InnerWebView.setPageBusy(webView, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap swaps both floating buttons for the toolbar; uiControl 1 keeps the
                // floating buttons, and a drag never swaps.
                if (!InnerWebView.isPageBusy(webView) && item.uiControl != 1) {
                    InnerWebView.getGoBackButton(webView).setVisibility(View.GONE);
                    InnerWebView.getMenuButton(webView).setVisibility(View.GONE);
                    InnerWebView.getToolbarLayout(webView).setVisibility(View.VISIBLE);
                }
                InnerWebView.setPageLoading(webView, false);
                break;
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
