package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.AlertDialogActivity;

final class ErrorDialogRunnable implements Runnable
{
	ErrorDialogRunnable(StatusInfo options, Activity activity, String result)
	{
		this.options = options;
		this.activity = activity;
		this.result = result;
	}

	private StatusInfo options;
	private Activity activity;
	private String result;

	@Override
	public final void run()
	{
		if (this.options != null && this.options.suggestActionItems != null
				&& this.options.suggestActionItems.size() > 0)
		{
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", options.returnCode);
			intent.putExtra("Status", options.success);
			intent.putExtra("UIControl",
					this.options.suggestActionItems.get(0).uiControl);
			intent.putExtra("ActionItem",
					this.options.suggestActionItems.get(0));
			this.activity.startActivityForResult(intent, 60234);
		}
		else
		{
			new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(result)
					.setNegativeButton(R.string.close, new EmptyClickListener(this)).show();
		}
	}
}
