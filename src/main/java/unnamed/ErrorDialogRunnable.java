/*
 * Shows a result message on the handler's thread. When a StatusInfo with at least one suggested
 * action is given, it opens AlertDialogActivity for a result, carrying the return code, the
 * success flag and the first suggestion. Otherwise it shows an alert with the message and a Close
 * button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.AlertDialogActivity;

final class ErrorDialogRunnable implements Runnable
{
	ErrorDialogRunnable(StatusInfo statusInfo, Activity activity, String message)
	{
		this.statusInfo = statusInfo;
		this.activity = activity;
		this.message = message;
	}

	private StatusInfo statusInfo;
	private Activity activity;
	private String message;

	@Override
	public final void run()
	{
		if (this.statusInfo != null && this.statusInfo.suggestActionItems != null
				&& this.statusInfo.suggestActionItems.size() > 0)
		{
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", statusInfo.returnCode);
			intent.putExtra("Status", statusInfo.success);
			intent.putExtra("UIControl",
					this.statusInfo.suggestActionItems.get(0).uiControl);
			intent.putExtra("ActionItem",
					this.statusInfo.suggestActionItems.get(0));
			// Request code 60234 is the same one dispatch uses for launch mode 1.
			this.activity.startActivityForResult(intent, 60234);
		}
		else
		{
			new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(message)
					.setNegativeButton(R.string.close, new EmptyClickListener(this)).show();
		}
	}
}
