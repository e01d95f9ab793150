/*
 * Loads an action's content list off the UI thread, then either opens it in a new BaseActivity or
 * embeds a list-style view chosen by uiControl. The constructor shows a cancelable spinner, so it
 * must be built on the UI thread with an Activity context. loadList stores the result in listInfo,
 * and onPostExecute reads that field. A list counts as loaded only when its status succeeded and
 * it has at least one item.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.LayoutRelative;
import com.pelvazo.app.client1471151.view.CListFullView;
import com.pelvazo.app.client1471151.view.CListGalleryView;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;
import com.pelvazo.app.client1471151.view.CListGridView;
import com.pelvazo.app.client1471151.view.CListMapView;
import com.pelvazo.app.client1471151.view.CListView;
import com.pelvazo.app.client1471151.view.CShakeView;

public final class ListLoadTask extends AsyncTask<Object, Object, Object> {
	private Context   context = null;
	private ActionInfo   actionItem = null;
	private ContentHolder innerItem = null;
	private Intent			      intent = null;
	private ProgressDialog progressDialog = null;
	private PageContent   listInfo = null;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private int launchMode  = 0;
	private String actionParam = "";
			
	public ListLoadTask(Context parentContext, ActionInfo actionItem, Intent intent, String actionParam,
			int launchMode, ContentHolder innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		context    = parentContext;
		this.actionItem = actionItem;
		// The intent argument is not kept; onPostExecute builds its own when it launches.
		this.intent     = null;
		this.actionParam = actionParam;
		
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();		
	}
	
	private PageContent loadList() {
		try {
			// Unlike the other loaders, the item and the extra actionParam go to getContentList
			// separately instead of being joined here.
			this.listInfo = AppUtils.getContentList(this.context, this.actionItem, this.actionParam, 1, 0, false);

		} catch (Exception e) {
			// After an exception listInfo stays null, so onPostExecute only dismisses the spinner.
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.showResultDialog((Activity)this.context, e.getMessage(), null);	
		}	

		return this.listInfo;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadList();
	}

	@Override
	protected final void onPostExecute(Object result) {	
		PageContent listInfo = (PageContent)result;
			
		// A successful but empty list fails this test and goes to the else-if, which shows the
		// status's return code in a result dialog.
		if (this.listInfo != null && this.listInfo.statusInfo.success && this.listInfo.cItems.size() > 0) {
			if(this.launchMode >= 0) {

				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ListInfo", this.listInfo);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);

				// setFlags replaces any flags, so items without back support open a screen that
				// leaves no history entry.
				if(!this.actionItem.uiBack)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				
				// 0 starts plainly and 1 starts for a result with request code 60234 on the
				// calling Activity; other non-negative values start nothing.
				switch(this.launchMode) {
				case 0:					
					this.context.startActivity(this.intent);
					break;
				case 1:
					((Activity)this.context).startActivityForResult(this.intent, 60234);
					break;
				}
			}
			else {
				// uiControl picks the embedded view: 5, 6 and unknown codes use CListView, 1
				// CListGridView, 3 CListGridImgTxtView, 4 CListFullView, and 2 CListGalleryView.
				// All of them need the context to be a BaseActivity.
				switch(this.actionItem.uiControl) {
				case 5:
				case 6:
					CListView listView = new CListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					listView.bind((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(listView);
					break;
				case 1:
					CListGridView gridView = new CListGridView(this.context);
					gridView.setLayoutParams(this.layoutParams);
					gridView.setup((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(gridView);
					break;
				case 3:
					CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this.context);
					gridImgTxtView.setLayoutParams(this.layoutParams);
					gridImgTxtView.setup((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(gridImgTxtView);
					break;
				case 4:
					CListFullView listFullView = new CListFullView(this.context);
					listFullView.setLayoutParams(this.layoutParams);
					listFullView.init((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(listFullView);
					break;
				case 2:
					CListGalleryView listGalleryView = new CListGalleryView(this.context);
					listGalleryView.setLayoutParams(this.layoutParams);
					listGalleryView.init((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(listGalleryView);
					break;
				case 10:
					// The map view is used only when the showMap string resource is exactly "1";
					// any other value falls back to a plain CListView.
					String isShowMap = this.context.getString(R.string.showMap);
					if(isShowMap.equals("1")) {
						CListMapView listMapView = new CListMapView(this.context);
						listMapView.setLayoutParams(this.layoutParams);
						listMapView.setup((BaseActivity)this.context, this.listInfo);
						this.layout.addView(listMapView);
					}
					else {
						CListView listView2 = new CListView(this.context);
						listView2.setLayoutParams(this.layoutParams);
						listView2.bind((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout.addView(listView2);
					}
					break;
					case 11:
					case 12:
					case 18:
					case 19:
						// For codes 11, 12, 18 and 19, CShakeView is bound to the action item
						// alone; the loaded list is not passed to it.
						CShakeView shakeView = new CShakeView(this.context);
						shakeView.setLayoutParams(this.layoutParams);
						shakeView.bind((BaseActivity)this.context, this.actionItem);
						this.layout.addView(shakeView);
						break;
				default:
					CListView listView2 = new CListView(this.context);
					listView2.setLayoutParams(this.layoutParams);
					listView2.bind((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.layout.addView(listView2);
					break;
				}
			}
		}
		else if(this.listInfo != null)			
			ActionLauncher.showResultDialog((Activity)this.context, this.listInfo.statusInfo.returnCode, this.listInfo.statusInfo);
		
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
