/*
 * Shows an alert with a prompt title, an error message and a close button whose listener does
 * nothing. Any exception while building or showing the dialog is printed and otherwise ignored.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	private CShakeView view;
	public ShakeErrorDialogTask(CShakeView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.view))
			.setIcon(R.drawable.icon32x32)																      
			.setTitle(R.string.prompt)
			.setMessage(R.string.messagestring8)																	  
			.setNegativeButton(R.string.close, new NoOpDialogClickListener(this))
			.show();
		} catch(Exception e){
			e.printStackTrace();
		}				
	}
}
