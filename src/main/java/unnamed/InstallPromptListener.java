/*
 * Dialog button handler that, when the user confirms, starts the plugin install helper for the
 * owning pay task's screen.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallPromptListener implements DialogInterface.OnClickListener{
	private PayTask enclosing;

	InstallPromptListener(final PayTask enclosing){
		this.enclosing=enclosing;
	}
	public final void onClick(DialogInterface dialog1, int arg1) {
		UnionPayHelper.installUnionPay(enclosing.activity);
	}
}
