package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionModelView extends LinearLayout {
	public TextView countView;
	public Button sendButton;
	public ImageView image;
	public EditText textInput;

	public ActionModelView(ActionView owner, Context context) {
		super(context);
		inflate(context, R.layout.action_model_1, this);
		this.image = ((ImageView) findViewById(R.id.action_model_img));
		this.sendButton = ((Button) findViewById(R.id.action_model_send));
		this.textInput = ((EditText) findViewById(R.id.action_model_text));
		// countView is the label that ActionTextWatcher rewrites with the current text length on
		// each edit.
		this.countView = ((TextView) findViewById(R.id.action_model_textnum));
	}
}
