/*
 * Close-button handler for the plain alert shown by ResultRunnable; it reaches the ActionThread's
 * item and activity through outer.outer. It acts only when the status is successful, choosing by
 * item.uiControl: 1 finishes the activity, 6 finishes it with result code 2, 7 brings main to the
 * top, and 8 clears back to main with RELOAD set. Other values do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.main;

final class ResultDialogListener implements DialogInterface.OnClickListener
{
	private ResultRunnable outer;
	
	ResultDialogListener(ResultRunnable outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.outer.result.status.success)
		{
			switch (this.outer.outer.item.uiControl)
			{
			case 1:
				this.outer.outer.activity.finish();
				break;
			case 6:
				this.outer.outer.activity.setResult(2);
				this.outer.outer.activity.finish();
				break;
			case 7:
				Intent intent = new Intent(this.outer.outer.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// CLEAR_TOP together with SINGLE_TOP lets an existing main instance receive the
				// intent instead of being recreated; case 8 omits SINGLE_TOP.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.outer.outer.activity.startActivity(intent);
				break;
			case 8:
				intent = new Intent(this.outer.outer.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				this.outer.outer.activity.startActivity(intent);
				break;
			}
		}
	}
}
