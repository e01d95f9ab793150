package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailLifecycleListener implements VoidCallback {
	private PersonDetailPageView view;
	public PersonDetailLifecycleListener(PersonDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void execute() {
		// Rebuilds the activity header from the view's current person data each time the callback
		// fires.
		PersonDetailPageView.getActivity(this.view).updateHeader(PersonDetailPageView.getPersonData(this.view));
	}
}
