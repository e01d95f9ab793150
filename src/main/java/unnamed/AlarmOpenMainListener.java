/*
 * Handles a dialog button on the AlarmAlert by opening the main activity with the notice's fields
 * as extras, then closing the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelvazo.app.client1471151.AlarmAlert;
import com.pelvazo.app.client1471151.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert = null;
    private ZhuiNotice alarmInfo = null;

    public AlarmOpenMainListener(AlarmAlert alert, ZhuiNotice alarmInfo) {
    	this.alert = alert;
    	this.alarmInfo = alarmInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent(alert, main.class);
		// The new-task flag lets the main activity start in its own task instead of on top of the
		// alert.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", this.alarmInfo.scid);
		bundle.putInt("SoftID", this.alarmInfo.softId);
		bundle.putLong("NewLastID", this.alarmInfo.newLastId);
		bundle.putString("NewContent", this.alarmInfo.newContent);
		bundle.putInt("ZhuiType", this.alarmInfo.zhuiType);
		bundle.putInt("ZhuiID", this.alarmInfo.zhuiId);
		intent.putExtras(bundle);

		alert.startActivity(intent);
		
		// Finishing after startActivity removes the alert once the main activity has been
		// launched.
		alert.finish();
    }
}
