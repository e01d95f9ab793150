/*
 * Callback that registers the CShakeView's shake sensor when executed; ShakeStopListener
 * unregisters it.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CShakeView;

public final class ShakeStartListener implements VoidCallback {
	private CShakeView view;
	public ShakeStartListener(CShakeView view) {
		this.view = view;
	}
	@Override
	public final void execute() {
		CShakeView.getShakeSensor(this.view).register();
	}
}
