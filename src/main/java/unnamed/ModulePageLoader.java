package unnamed;

import com.pelvazo.app.client1471151.view.ModulePageView;

// loads the module page again in the background and hands it to the view to show
public final class ModulePageLoader implements Runnable {
	private ModulePageView view;

	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// On success the refresh clears this flag; on failure it is cleared here.
		ModulePageView.setLoading(this.view, true);
		try {
			ModulePageView.setThemePage(this.view, AppUtils.getDynaPage(ModulePageView.getActivity(this.view),
					ModulePageView.getPageType(this.view), ModulePageView.getPageUrl(this.view)));
			ModulePageView.postRefresh(this.view);
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(this.view, false);
			// No refresh runs after a failure, so the dialog is dismissed here.
			ModulePageView.getLoadingDialog(this.view).dismiss();
			ActionLauncher.showResultDialog(ModulePageView.getActivity(this.view), e.getMessage(), null);
		}
	}
}
