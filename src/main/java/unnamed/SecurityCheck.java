package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;

import java.io.File;

/**
 * 支付宝安全支付服务的检测：未安装时检查缓存的安装包并提示安装
 */
public final class SecurityCheck {
	Context context;
	ProgressDialog progressDialog = null;
	Handler handler = new InstallHandler(this);

	public SecurityCheck(Context context) {
		this.context = context;
	}

	/**
	 * 安装包的签名，没有安装包或未签名时为null
	 */
	final String getSignature(PackageInfo packageInfo) {
		// Null for a missing package or one without signatures; otherwise only the first signature
		// counts.
		if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0)
			return null;
		return packageInfo.signatures[0].toCharsString();
	}

	/**
	 * 已签名的安装包：让系统安装程序可以读取缓存中的文件
	 */
	final void checkAndInstall(Context context, String signature, String apkPath) {
		// The second argument false means readable by everyone, not just the owner, so another app
		// can open the cached file.
		new File(apkPath).setReadable(true, false);
	}
}
