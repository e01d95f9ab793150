package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private StatusInfo pageData;
	private Context context;
	private CharSequence[] labels;

	public GridDialogClickListener(CListGridImgTxtView parent, StatusInfo data, Context ctx, CharSequence[] items) {
		view = parent;
		pageData = data;
		context = ctx;
		labels = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(view).dismiss();
		if (which < pageData.suggestActionItems.size())
			ActionLauncher.executeAction((Activity) context, (ActionInfo)pageData.suggestActionItems.get(which), null);
		else if (which == pageData.suggestActionItems.size() && !pageData.noRetry) {
			new Thread(CListGridImgTxtView.getLoadTask(view)).start();
		} else {
			CharSequence[] options = labels;
		}
	}
}
