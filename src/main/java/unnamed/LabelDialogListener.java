package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class LabelDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private StatusInfo result;
	private Context context;
	private CListGridView gridView;

	public LabelDialogListener(CListGridView paramCListGridView,
			StatusInfo paramPersonDetailResult, Context paramContext,
			CharSequence[] paramArrayOfCharSequence) {
		this.gridView = paramCListGridView;
		this.result = paramPersonDetailResult;
		this.context = paramContext;
		this.items = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (paramInt < this.result.suggestActionItems.size())
			ActionLauncher.executeAction((Activity) this.context,
					(ActionInfo) this.result.suggestActionItems.get(paramInt),
					null);
		else if ((paramInt == this.result.suggestActionItems.size())
				&& (!this.result.noRetry)) {
			Thread localThread = new Thread(
					(CListGridView.getLoadTask(this.gridView)));
			localThread.start();
		} else {
			CharSequence[] arrayOfCharSequence = this.items;
		}
	}
}
