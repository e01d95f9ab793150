/*
 * Background job that fetches a page's content for a ContentShowView and then hands off to the UI
 * handler. It runs only when the view is not already loading: it marks the view as loading, reads
 * display preferences, asks AppUtils.getContentShow for the content and stores it on the view. On
 * success it posts ContentLoadedCallback and clears the loading flag. On a failed status it shows
 * the status dialog. On an exception it clears the flag, closes the progress dialog and posts
 * ContentLoadErrorToast.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentLoadTask implements Runnable {
	final ContentShowView view;
	public ContentLoadTask(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			if(!ContentShowView.isLoading(this.view)) {
				int screenwidth=ContentShowView.getImageLimitWidth(this.view);
				AppUtils.logDebug("ZhuiDebug", "screenwidth"+screenwidth+":");
				
				ContentShowView.setLoading(this.view, true);					
				// Load state 1 starts a fresh HTML buffer, while any other state keeps the
				// existing one.
				if(ContentShowView.getLoadState(this.view)==1)
					ContentShowView.setHtmlBuffer(this.view, new StringBuilder());
				
				int noImageLoad = ContentShowView.getPrefs(this.view).getInt("NoOptimize", 0);
				ContentShowView.setNightMode(this.view, ContentShowView.getPrefs(this.view).getBoolean("NightMode", false));

				ContentShowView.setContent(this.view, AppUtils.getContentShow(ContentShowView.getActivity(this.view), ContentShowView.getItem(this.view).zid, 
						ContentShowView.getItem(this.view).actionId, ContentShowView.getUrl(this.view), ContentShowView.getItem(this.view).actionParam, 
						ContentShowView.getLoadState(this.view), noImageLoad, ContentShowView.getLoadedUrl(this.view),ContentShowView.getReloadFlag(this.view),
						ContentShowView.getImageLimitWidth(this.view), ContentShowView.getItem(this.view), ContentShowView.getReloadFlag(this.view)=="1"?true:false));
				// The reload flag is reset after the request, so the next run is not treated as a
				// reload.
				ContentShowView.setReloadFlag(this.view, "0");

				ContentShowView.getProgressDialog(this.view).dismiss();
				AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
				if(!ContentShowView.getContent(this.view).statusInfo.success) {
					ContentShowView.getProgressDialog(this.view).dismiss();
					StatusInfo info = ContentShowView.getContent(this.view).statusInfo;
					this.view.showItemsDialog(ContentShowView.getActivity(this.view), info);
				}else {
					ContentShowView.getUiHandler(this.view).post(new ContentLoadedCallback(this));
					ContentShowView.setLoading(this.view, false);	
				}					
			}
		}catch(Exception e) {
			e.printStackTrace();
			ContentShowView.setLoading(this.view, false);
			ContentShowView.getProgressDialog(this.view).dismiss();
			ContentShowView.getUiHandler(this.view).post(new ContentLoadErrorToast(this, e));
		}
		
		
	}
}
