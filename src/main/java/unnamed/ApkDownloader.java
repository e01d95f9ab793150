/*
 * Reads the package archive at the given path on a worker thread and passes its signature to the
 * owning SecurityCheck for checking and installing. It then reports back to the owner's handler.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

public final class ApkDownloader implements Runnable {
	private String apkPath;
	private SecurityCheck owner;

	public ApkDownloader(SecurityCheck securityCheck, String apkPath) {
		this.owner = securityCheck;
		this.apkPath = apkPath;
	}

	@Override
	public final void run() {
		PackageInfo packageInfo = this.owner.context.getPackageManager().getPackageArchiveInfo(this.apkPath, PackageManager.GET_META_DATA);
		String signature = this.owner.getSignature(packageInfo);

		if (signature != null) {
			this.owner.checkAndInstall(this.owner.context, signature, this.apkPath);
		}

		// The completion message carries the path and is sent whether or not a signature was
		// obtained, so the handler always hears back.
		Message message = new Message();
		message.what = 2;
		message.obj = this.apkPath;
		this.owner.handler.sendMessage(message);
	}
}
