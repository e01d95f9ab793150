/*
 * Holds a content view and refreshes its options menu on request.
 */
package unnamed;

import android.view.Menu;

import com.pelvazo.app.client1471151.view.ContentShowView;

public class ContentMenuController {
	
	public final ContentShowView contentView;
	
	public ContentMenuController(ContentShowView contentShowView) {
		
		this.contentView = contentShowView;
	}

	/**
	 * First stores the menu on the view, then enables the content-dependent items only when the
	 * view's content URL is not the empty string.
	 */
	public void updateMenu(Menu menu) {
        ContentShowView.setOptionsMenu(contentView, menu);
        contentView.updateOptionsMenu(!ContentShowView.getContentUrl(contentView).equals(""));
	}

}
