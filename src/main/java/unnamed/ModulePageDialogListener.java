package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ModulePageView;

public final class ModulePageDialogListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private StatusInfo status;
	private Context context;
	private CharSequence[] items;

	public ModulePageDialogListener(ModulePageView view, StatusInfo status, Context context, CharSequence[] items) {
		this.view = view;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Entries 0 to n-1 run the suggested actions in order; with 3 suggestions, entry 3 reloads
		// and later entries do nothing. context is cast to Activity, so it must be one.
		if (which < this.status.suggestActionItems.size())
			ActionLauncher.executeAction((Activity) this.context, this.status.suggestActionItems.get(which), null);
		// the entry right after the suggested actions reloads the page, unless retrying is disabled
		else if (which == this.status.suggestActionItems.size() && !this.status.noRetry)
			new Thread(ModulePageView.getLoadTask(this.view)).start();
	}
}
