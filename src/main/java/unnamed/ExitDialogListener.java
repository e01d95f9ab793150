/*
 * Dialog button listener that ends the app: it sets RESULT_OK on the main activity, asks the
 * application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.main;

/**
 * 点击时退出应用的对话框按钮监听器
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * Main Activity
	 */
	private main activity;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Main Activity
	 */
	public ExitDialogListener(main activity)
	{
		this.activity = activity;
	}
	
	/**
	 * 点击按钮时调用的操作
	 */
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// Runs last, so setResult and exitApp complete before the process stops.
		System.exit(0);
	}
}
