/*
 * Handles a dialog button for an update notice by saving the notice's id and date as NotifyLastID
 * and NotifyLastCheckDate, then opening its download link.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvazo.app.client1471151.main;

final class NotifyClickListener implements android.content.DialogInterface.OnClickListener
{

	NotifyClickListener(UpdateNoticeTask task)
	{
		parent = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		main.getConfigStore(parent.startUp.activity).putString("NotifyLastID", parent.notifyId);
		main.getConfigStore(parent.startUp.activity).putString("NotifyLastCheckDate", parent.notifyDate);
		// An empty download URL only saves the id and date; otherwise a VIEW intent opens the URL
		// with whatever app handles it.
		if (!parent.downloadUrl.equals(""))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(parent.downloadUrl));
            (parent.startUp.activity).startActivity(intent);
        }
	}

	private UpdateNoticeTask parent;
}
