/*
 * Placeholder object that HtmlWebViewClient passes to ApiHelper.bridgeFor; it holds no state.
 */
package unnamed;

import com.pelvazo.app.client1471151.HtmlModeActivity;

public final class HtmlModeHelper {

	public HtmlModeHelper(HtmlModeActivity activity){
		
	}
}
