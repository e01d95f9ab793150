/*
 * Handles messages for SecurityCheck: a message with what == 2 carries a file path in obj,
 * dismisses the owner's progress dialog and shows a confirmation dialog whose buttons pass the
 * path to InstallConfirmListener or go to InstallCancelListener. Other messages only reach the
 * base handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class InstallHandler extends Handler {
	private SecurityCheck owner;
	
    InstallHandler(final SecurityCheck owner) {
        this.owner = owner;
    }
    
	@Override
	public final void handleMessage(final Message msg) {
		// Any exception, such as a failure while building the dialog, is printed and swallowed so
		// the handler keeps processing later messages.
		try {
			switch (msg.what) {
			case 2: {
				// Dismissal has its own try so a failure there still lets the confirmation dialog
				// appear; the field is nulled so it is not dismissed twice.
				try {
					if (owner.progressDialog != null) {
						owner.progressDialog.dismiss();
						owner.progressDialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				final String filePath = (String) msg.obj;
				final Context context = owner.context;
				
				// ask the user to confirm the installation
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(com.pelvazo.app.client1471151.R.drawable.infoicon);
				builder.setTitle(context.getResources()
						.getString(com.pelvazo.app.client1471151.R.string.confirm_install_hint));
				builder.setMessage(context.getResources()
						.getString(com.pelvazo.app.client1471151.R.string.confirm_install));
				builder.setPositiveButton(com.pelvazo.app.client1471151.R.string.ensure,
						new InstallConfirmListener(owner, filePath, context));
				builder.setNegativeButton(context.getResources()
						.getString(com.pelvazo.app.client1471151.R.string.cancel), new InstallCancelListener(owner));
				builder.show();
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
