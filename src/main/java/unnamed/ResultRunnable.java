/*
 * Posted by ActionThread when a request returns no actions, it reports result.status. With
 * suggested actions it opens AlertDialogActivity for a result using the first suggestion.
 * Otherwise it shows an alert with the return code, and ResultDialogListener handles its Close
 * button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.AlertDialogActivity;

final class ResultRunnable implements Runnable
{
	ResultRunnable(ActionThread outer, ActionListResponse result)
	{
		this.outer = outer;
		this.result = result;
	}

	final ActionThread outer;
	final ActionListResponse result;

	@Override
	public final void run()
	{
		// Unlike ErrorDialogRunnable, this reads status without a null check, so the response must
		// always carry a status.
		if (this.result.status.suggestActionItems != null
				&& this.result.status.suggestActionItems.size() > 0)
		{
			Intent intent = new Intent(this.outer.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.status.returnCode);
			intent.putExtra("Status", result.status.success);
			intent.putExtra("UIControl",
					this.result.status.suggestActionItems.get(0).uiControl);
			intent.putExtra("ActionItem",
					this.result.status.suggestActionItems.get(0));
			this.outer.activity.startActivityForResult(intent, 60234);
		}
		else
		{
			new AlertDialog.Builder(outer.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(result.status.returnCode)
					.setNegativeButton(R.string.close,
							new ResultDialogListener(this)).show();
		}
	}
}
