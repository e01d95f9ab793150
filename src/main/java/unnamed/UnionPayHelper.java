package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 银联支付：把订单交给银联支付控件（应用），结果由onActivityResult的pay_result返回
 */
final class UnionPayHelper {
	private static final String PACKAGE = "com.unionpay.uppay";

	/**
	 * 启动银联支付控件，返回0；控件未安装时返回-1
	 */
	static int launchUnionPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		// Null when the UnionPay package is not installed, which the -1 reports.
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE);
		if (intent == null)
			return -1;
		intent.putExtra("paydata", orderInfo);
		intent.putExtra("mode", mode);
		intent.putExtra("spId", spId);
		intent.putExtra("sysProvider", sysProvider);
		// The result comes back to this activity's onActivityResult with request code 10.
		activity.startActivityForResult(intent, 10);
		return 0;
	}

	/**
	 * 到应用市场安装银联支付控件
	 */
	static void installUnionPay(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)));
		} catch (ActivityNotFoundException e) {
			// Without a market app nothing opens, and the error is only printed.
			e.printStackTrace();
		}
	}
}
