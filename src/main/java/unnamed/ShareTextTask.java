/*
 * Builds a plain-text share intent from a link and a text, then opens the system chooser. The
 * background step only reads the arguments, so execute must be given the link first and the text
 * second. onPostExecute dismisses the spinner and, when the link is non-empty, trims the text so
 * that text, message prefix and link fit in 140 characters.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;

final class ShareTextTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog = null;
	private Activity			   activity = null;
	private String shareText = "";
	
	public ShareTextTask(Activity activity) {
		this.activity = activity;		
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	private String loadShareText(Object... args) {
		String link = "";
		try {
			// If an argument is missing, the exception is swallowed and link stays empty, so
			// nothing is shared. shareText is set first and may still be filled.
			this.shareText = args[1].toString();
			link = args[0].toString();			
		} catch (Exception e) {
		}

		return link;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadShareText(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String link = (String) result;

		progressDialog.dismiss();			
			if(!link.equals("")) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        intent.setType("text/plain");
	    
	        // The subject carries the full, untrimmed text; only the body below is cut to fit.
	        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.share2u)+this.shareText);
	        
	        String linkText = activity.getString(R.string.messagestring1)+link;
	        
	        // If prefix plus link is 30 characters, this leaves 110, so a 150-character text is
	        // cut to its first 110. Above 140 the value turns negative, and Math.max makes the
	        // shown text empty.
	        int remainingLength = 140 - linkText.length();
	        
	        String shownText = this.shareText;
	        if(remainingLength < this.shareText.length()) {
	        	shownText = this.shareText.substring(0, Math.max(0, remainingLength));
	        }
	        
	        intent.putExtra(android.content.Intent.EXTRA_TEXT, shownText + activity.getString(R.string.messagestring1) + link);
	    
	        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.sendmail));
	        activity.startActivity(chooser);    
			}
	}
}
