package unnamed;

import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailResumeListener implements ResumeCallback {
	private PersonDetailPageView view;
	public PersonDetailResumeListener(PersonDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void resume() {
		// Every resume starts a fresh load for the view, using the view's own activity.
		PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
