package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * Label/value pair; the owner argument is not kept.
 */
public final class ActionLabelPair {
	public String label;
	public String value;

	public ActionLabelPair(ActionView owner, String label,
			String value) {
		this.label = label;
		this.value = value;
	}
}
