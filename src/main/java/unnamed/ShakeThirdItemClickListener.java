/*
 * Click handler for the user card that runs the first action of the view's shake data as it is at
 * click time, using the view's activity.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CShakeView;

final class ShakeThirdItemClickListener implements View.OnClickListener {
	private ShakeResultRenderer renderer;
	ShakeThirdItemClickListener(ShakeResultRenderer renderer) {
		this.renderer = renderer;
	}
	@Override
	public final void onClick(View v) {
		ActionLauncher.executeAction(CShakeView.getActivity(this.renderer.view), CShakeView.getShakeData(this.renderer.view).actionItems.get(0), null);
	}
}
