/*
 * Click handler for the list built by ActionLauncher.chooseAction. The last item is Cancel, so an
 * index below items.length - 1 runs the action at that index in list, while the last index does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ActionChooserListener implements DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private Activity activity;
	private ArrayList<ActionInfo> list;
	private ContentHolder callback;

	ActionChooserListener(CharSequence[] items, Activity activity, ArrayList<ActionInfo> list, ContentHolder callback) {
		this.items = items;
		this.activity = activity;
		this.list = list;
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which < this.items.length - 1)
		{
			ActionLauncher.executeAction(this.activity, this.list.get(which), this.callback);
		}
	}
}
