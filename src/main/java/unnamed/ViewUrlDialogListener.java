/*
 * Confirm-button handler for a download prompt: starts an ACTION_VIEW intent on the download URL
 * from the listener's activity, so the system picks an app to open it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ViewUrlDialogListener implements DialogInterface.OnClickListener
{
	private DownloadStartListener downloadStartListener;
	private String url;

	ViewUrlDialogListener(DownloadStartListener downloadStartListener, String url)
	{
		this.downloadStartListener = downloadStartListener;
		this.url = url;
	}
	
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		this.downloadStartListener.activity.startActivity(intent);
	}
}
