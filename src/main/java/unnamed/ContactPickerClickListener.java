package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * “选择联系人”按钮点击监听器：打开系统联系人电话列表
 */
public final class ContactPickerClickListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图

	public ContactPickerClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		// Picks from phone-number rows, so the result points to a single number, not a whole
		// contact.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Request code 4 must match the branch that handles the picked contact in the activity's
		// result handling.
		ActionView.getActivity(this.view).startActivityForResult(intent, 4);
	}
}
