/*
 * Handles a button press in the alert dialog activity. When the activity's status flag is set, its
 * UI control code picks the outcome: codes 7 and 8 bring the main screen to the top of the task,
 * and 8 also asks it to reload, while codes 6, 1 and 2 become the activity result before
 * finishing. Otherwise the dialog's action item, if there is one, is run through ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.component.AlertDialogActivity;
import com.pelvazo.app.client1471151.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 执行退出功能
		if (AlertDialogActivity.isStatus(activity)) {
			switch (AlertDialogActivity.getUiControl(activity)) {
			case 7:
				Intent in = new Intent(activity, main.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 如果栈中已经有该Activity了，将其他Activity出栈
				in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(in);
				// Returning here skips the finish() call that the other codes reach.
				return;
			case 8:
				Intent inFirst = new Intent(activity, main.class);
				inFirst.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 如果栈中已经有该Activity了，将其他Activity出栈
				inFirst.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				inFirst.putExtra("RELOAD", true);
				activity.startActivity(inFirst);
				return;
			case 6:
				activity.setResult(6);
				break;

			case 1:
				activity.setResult(1);
				break;
			
			case 2:
				activity.setResult(2);
				break;

			}
			// Reached by codes 6, 1 and 2 and by any unlisted code, which finishes without setting
			// a result.
			activity.finish();
		} else {
			if (AlertDialogActivity.getActionItem(activity) != null)
				ActionLauncher.executeAction(activity, AlertDialogActivity.getActionItem(activity), null);
		}

	}


}
