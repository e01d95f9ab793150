/*
 * Sets the launch text view to the loadicon string followed by the menu name in double quotes and
 * "...". It touches a view, so it must be posted to the UI thread.
 */
package unnamed;

import android.widget.TextView;

import com.pelvazo.app.client1471151.R;

final class ShowLoadingTextRunnable
	implements Runnable
{

	ShowLoadingTextRunnable(StartUpLoader startUpLoader, String menuName)
	{
		super();
		parent = startUpLoader;
		name = menuName;
	}

	public final void run()
	{
		((TextView)parent.activity.findViewById(R.id.launchtxt)).setText((new StringBuilder(String.valueOf(parent.activity.getString(R.string.loadicon)))).append("\"").append(name).append("\"...").toString());
	}

	private String name;
	private StartUpLoader parent;
}
