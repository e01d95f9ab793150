package unnamed;

import com.pelvazo.app.client1471151.view.ModulePageView;

// back on screen: the header shows this page's menu again
public final class ModulePageLifecycleListener implements VoidCallback {
	private ModulePageView view;

	public ModulePageLifecycleListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		// Only restores the menu; it does not reload the page.
		ModulePageView.showPageMenu(this.view);
	}
}
