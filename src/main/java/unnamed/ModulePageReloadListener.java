package unnamed;

import com.pelvazo.app.client1471151.view.ModulePageView;

public final class ModulePageReloadListener implements ResumeCallback {
	private ModulePageView view;

	public ModulePageReloadListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void resume() {
		// Each resume starts a fresh load of the page.
		ModulePageView.startLoading(this.view);
	}
}
