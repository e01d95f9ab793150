/*
 * Pause callback that unregisters the CShakeView's shake sensor, undoing ShakeStartListener.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CShakeView;

public final class ShakeStopListener implements PauseCallback {
	private CShakeView view;
	public ShakeStopListener(CShakeView view) {
		this.view = view;
	}
	@Override
	public final void pause() {
		CShakeView.getShakeSensor(this.view).unregister();
	}
}
