package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.main;

public final class FinishWithResultListener
	implements android.content.DialogInterface.OnClickListener
{

	public FinishWithResultListener(main activity1)
	{
		super();
		activity = activity1;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.setResult(0);
	}

	private main activity;
}
