package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ModulePageView;

// shows the loaded module page: its HTML in the web view, or its modules; a failed load offers the suggested actions
public final class ModulePageRefreshTask implements Runnable {
	private ModulePageView view;

	public ModulePageRefreshTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		ThemePage page = ModulePageView.getThemePage(this.view);
		// Loading ends before the status check, so a failed load still clears the flag and dialog.
		ModulePageView.setLoading(this.view, false);
		ModulePageView.getLoadingDialog(this.view).dismiss();
		if (!page.statusInfo.success) {
			this.view.showChoiceDialog(ModulePageView.getActivity(this.view), page.statusInfo);
			return;
		}
		// Non-empty orgHtml wins and the web view replaces the modules; orgHtml is expected
		// non-null, and empty means render modules.
		if (!page.orgHtml.equals("")) {
			ModulePageView.getScrollView(this.view).setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			// Relative links in the HTML resolve against the API base url.
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiHelper.getApiUrl(ModulePageView.getActivity(this.view), ""),
					page.orgHtml, "text/html", "utf-8", "");
		} else {
			// 0 means no colour, so a fully transparent black background cannot be set.
			if (page.bgColor != 0)
				ModulePageView.getScrollView(this.view).setBackgroundColor(page.bgColor);
			if (page.bgImg != null && !page.bgImg.equals(""))
				new AsyncLoader(ModulePageView.getActivity(this.view), ModulePageView.getScrollView(this.view), page.bgImg).execute(new Object[0]);
			ModulePageView.getPageLayout(this.view).renderModules(page);
		}
		// Reached only on success.
		ModulePageView.showPageMenu(this.view);
	}
}
