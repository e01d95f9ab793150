package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确认安装安全支付服务：打开系统的安装程序
 */
final class InstallConfirmListener implements DialogInterface.OnClickListener {
	private String filePath;
	private Context context;

	InstallConfirmListener(SecurityCheck owner, String filePath, Context context) {
		this.filePath = filePath;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because context need not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// filePath must be absolute; the package MIME type routes the file to the installer.
		intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
