package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener {
	private FormPage item;
	private ActionView view;

	public ActionSendClickListener(ActionView view, FormPage item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Takes entry 0 of the page's action list, so the page must hold at least one ActionInfo
		// or get(0) throws.
		ActionView.submitForm(this.view, ActionView.getActivity(this.view),
				(ActionInfo) this.item.actions.get(0),
				ActionView.getConfig(this.view).items);
	}
}
