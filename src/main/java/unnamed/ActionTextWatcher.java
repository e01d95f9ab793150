package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionTextWatcher implements TextWatcher {
	private ActionModelView model;
	private ActionView view;

	public ActionTextWatcher(ActionView view, ActionModelView model) {
		this.view = view;
		this.model = model;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.model.textInput.getText().length() > 140) {
			this.model.textInput.getText().subSequence(0, 140);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The label is the current length followed by the sendnum string resource, so 12
		// characters shows "12" plus that suffix.
		this.model.countView.setText(this.model.textInput.getText()
				.length()
				+ this.view.getResources().getString(R.string.sendnum));
		// Text over 140 characters is replaced by its first 140. setText fires this watcher again,
		// and on that pass the length is 140, so the counter ends at 140 with the resource color.
		if (this.model.textInput.getText().length() > 140) {
			this.model.textInput.setText(this.model.textInput.getText()
					.subSequence(0, 140));
			// Over-limit edits switch the counter to a fixed color; within the limit it uses the
			// listsummarycolor resource.
			this.model.countView.setTextColor(-65536);
		} else {
			this.model.countView.setTextColor(this.view.getResources()
					.getColor(R.color.listsummarycolor));
		}
	}
}
