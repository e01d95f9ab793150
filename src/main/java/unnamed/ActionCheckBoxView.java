/*
 * Inflates the checkbox row layout into this container and exposes its only CheckBox through a
 * public field, so other code can read or wire it.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {
	public CheckBox checkBox;

	public ActionCheckBoxView(ActionView owner, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox, this);
		this.checkBox = ((CheckBox) findViewById(R.id.action_checkbox));
	}
}
