/*
 * Sends one share request on a background thread. If the share screen's busy flag is already set,
 * the task does nothing; otherwise it sets the flag and sends a URL carrying the serialized action
 * item, title, share type, image URL and description. On success it opens a new screen with the
 * returned form, dismisses the progress dialog and closes the share screen. On a server failure or
 * an exception, it clears the busy flag and posts a message runnable to the screen's handler.
 */
package unnamed;

import android.content.Intent;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.ShareActivity;

import java.net.URLEncoder;
import org.json.JSONObject;

final class ShareTask implements Runnable {
	final ShareItemClickListener parent;
	private int position;
	ShareTask(ShareItemClickListener listener, int pos){
		parent=listener;
		position=pos;
	}
	public void run() {
		try{
			if(!ShareActivity.isBusy(parent.activity)){
				ShareActivity.setBusy(parent.activity,true);
				String url;

				url=ApiHelper.getApiUrl(parent.activity.getBaseContext(),"") + "/content/share2aiidnew." + ApiHelper.format + "?ActionItem="+URLEncoder.encode(ShareActivity.getActionItem(parent.activity).serialize())+"&title="+ URLEncoder.encode(ShareActivity.getShareTitle(parent.activity))
						+"&sharetype="+((ShareItem)ShareActivity.getShareItems(parent.activity).get(position)).type+"&imgurl="+ URLEncoder.encode(ShareActivity.getImageUrl(parent.activity))+"&description="+
						URLEncoder.encode(ShareActivity.getDescription(parent.activity));
				url+=ApiHelper.buildRequestQuery(parent.activity.getBaseContext());
				JSONObject json = HttpHelper.loadJson(parent.activity.getBaseContext(),url, 0, true, false);
				ShareActivity.setShareContent(parent.activity, new FormPage(json));

				if(ShareActivity.getShareContent(parent.activity).status.success){
					Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
					// The new screen receives, as intent extras, an action of type 3, the parsed
					// form page and the share type.
					ActionInfo action = new ActionInfo();
					action.actionType = 3;
					intent.putExtra("ActionItem",action);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareContent(parent.activity));
					intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(parent.activity).get(position)).type);
					parent.activity.startActivity(intent);
					ShareActivity.getProgressDialog(parent.activity).dismiss();
					parent.activity.finish();
				}
				else{
					// Clearing the busy flag lets a later tap start another request.
					ShareActivity.setBusy(parent.activity,false);
					ShareActivity.getHandler(parent.activity).post(new ShareFailureRunnable(this));				
				}
			}
		}
		catch(Exception e){
			// An exception dismisses the dialog and clears the busy flag, so another share can
			// start.
			ShareActivity.getProgressDialog(parent.activity).dismiss();
			ShareActivity.setBusy(parent.activity,false);
			ShareActivity.getHandler(parent.activity).post(new ShareErrorRunnable(this,e));
			e.printStackTrace();			
		}
	}
}
