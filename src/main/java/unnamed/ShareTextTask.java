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
	
	public ShareTextTask(Activity _activity) {
		activity = _activity;		
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	private String loadShareText(Object... args) {
		String maps = "";
		try {
			this.shareText = args[1].toString();
			maps = args[0].toString();			
		} catch (Exception e) {
		}

		return maps;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return (Object)this.loadShareText(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String imgInfo = (String) result;

		progressDialog.dismiss();			
			if(!imgInfo.equals("")) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        intent.setType("text/plain");
	    
	        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.share2u)+this.shareText);
	        
	        String Extra_addpic = activity.getString(R.string.messagestring1)+imgInfo;
	        
	        int lengthshow = 140 - Extra_addpic.length();
	        
	        String addshowText = this.shareText;
	        if(lengthshow < this.shareText.length()) {
	        	addshowText = this.shareText.substring(0, Math.max(0, lengthshow));
	        }
	        
	        intent.putExtra(android.content.Intent.EXTRA_TEXT, addshowText + activity.getString(R.string.messagestring1) + imgInfo);
	    
	        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.sendmail));
	        activity.startActivity(chooser);    
			}
	}
}
