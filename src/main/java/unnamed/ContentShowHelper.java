/*
 * Holds no state; its constructor takes a content view and does nothing with it.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentShowHelper {
    public ContentShowHelper(ContentShowView view) {

    }
}
