/*
 * Back-button handler for the HTML screen. It moves the web view back one page while it has
 * history. At the start of the history it shows a confirm dialog: the positive button hands over
 * to BackExitListener, and the negative button to CancelResultListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.R;

public final class BackButtonListener implements View.OnClickListener{

	final HtmlModeActivity activity;
	
	public BackButtonListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// The exit prompt appears only when there is no earlier page to return to.
		if (activity.webView.canGoBack()) {
            
            activity.webView.goBack();
            
        } else {
            
            new AlertDialog.Builder(activity)
     	    .setIcon(R.drawable.icon32x32)
     	    .setTitle(R.string.prompt)
     	    .setMessage(R.string.warnstring5)
     	    .setPositiveButton(R.string.ensure, new BackExitListener(this))
     	    .setNegativeButton(R.string.cancel, new CancelResultListener(this)).show();
            
        }
	}

}
