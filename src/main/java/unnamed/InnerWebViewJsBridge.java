package unnamed;

import com.pelvazo.app.client1471151.view.InnerWebView;

// the page's "zhuievent" object, as HtmlModeHelper and ContentShowHelper are for the other web screens
public final class InnerWebViewJsBridge {
    /**
     * Takes the view but keeps nothing, and exposes no methods.
     */
    public InnerWebViewJsBridge(InnerWebView view) {

    }
}
