package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

/**
 * Image upload row: select and upload layouts, a preview and a delete button.
 */
public final class ActionUploadView extends LinearLayout {
	public Button deleteButton;
	public ImageView preview;
	public RelativeLayout selectLayout;
	public RelativeLayout uploadLayout;

	public ActionUploadView(ActionView owner, Context context) {
		super(context);
		// The owner argument is unused. All four child IDs must exist in action_uploadimg.
		inflate(context, R.layout.action_uploadimg, this);
		this.uploadLayout = ((RelativeLayout) findViewById(R.id.uploadimglayout));
		this.selectLayout = ((RelativeLayout) findViewById(R.id.selectimglayout));
		this.preview = ((ImageView) findViewById(R.id.showimg));
		this.deleteButton = ((Button) findViewById(R.id.delete));
	}
}
