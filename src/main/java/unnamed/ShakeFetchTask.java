/*
 * Fetches one shake result for a CShakeView. It marks the view as shaking, requests a content list
 * for the shake item, stores the list's first entry as the shake data and posts the view's shake
 * task to its handler. A failed status or any exception calls postShakeUpdate instead.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CShakeView;

public final class ShakeFetchTask implements Runnable {
	private CShakeView view;
	public ShakeFetchTask(CShakeView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			CShakeView.setShaking(this.view, true);
			
			int count = 0;
			CShakeView.setPageParams(this.view, AppUtils.getContentList(CShakeView.getActivity(this.view), 
														CShakeView.getShakeItem(this.view), "", count, CShakeView.getShakeHeightPx(this.view), false));
			
			if(CShakeView.getPageParams(this.view).statusInfo.success) {
				CShakeView.setShakeData(this.view, (NewsItem)CShakeView.getPageParams(this.view).cItems.get(0));
				CShakeView.getShakeHandler(this.view).post(CShakeView.getShakeTask(this.view));
			}else {
				this.view.postShakeUpdate();
			}
		}catch(Exception e){
			e.printStackTrace();
			this.view.postShakeUpdate();
		}		
	}
}
