package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * 安全支付服务的回调：服务要求在支付的Activity中打开它的界面
 */
final class AlipayCallback extends IRemoteServiceCallback.Stub {
	private AlipayPayer payer;

	AlipayCallback(AlipayPayer payer) {
		this.payer = payer;
	}

	public void startActivity(String packageName, String className, int callingPid, Bundle bundle) {
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		// A missing bundle is replaced, so CallingPid can always be added.
		if (bundle == null)
			bundle = new Bundle();
		bundle.putInt("CallingPid", callingPid);
		intent.putExtras(bundle);
		intent.setClassName(packageName, className);
		// Started from the paying activity, not an application context, so no new-task flag is
		// needed.
		payer.activity.startActivity(intent);
	}
}
