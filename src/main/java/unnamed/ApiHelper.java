/*
 * Assembles the base API URL and the query string of device and build parameters sent with
 * requests. getApiUrl falls back from the caller's URL to the ApiURL string resource and then to a
 * built-in address, and bridgeFor uses that base to decide whether a web view gets the JavaScript
 * bridge. buildRequestQuery combines string resources, the cached or stored login string, the
 * static latLon and phone parameters from getPhoneParams. Reading the network type there also sets
 * HttpHelper.proxyHost as a side effect.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

/**
 * 生成API请求串类.
 */
public final class ApiHelper {
	/**
	 * Cached login string; while it is empty, buildRequestQuery reloads it from the "login" shared
	 * preferences under "loginstr".
	 */
	public static String loginStr = ""; // 登录串
	public static String format = "json";
	private static int gzipFlag = 1;
	/**
	 * Set from outside and appended as-is, so a null value is written into the query as the text
	 * "null".
	 */
	public static String latLon;
	public static ArrayList resultList;

	/**
	 * An empty strURL selects the ApiURL resource, and an empty resource selects the built-in
	 * address; any other strURL is returned unchanged. strURL must not be null, since equals is
	 * called on it.
	 */
	public static String getApiUrl(Context ctx, String strURL) {

		String url;
		if (strURL.equals("")) {
			url = ctx.getString(R.string.ApiURL);
			if (url.equals(""))
				url = "http://api.backend.example";
		} else
			url = strURL;

		return url;
	}

	/** Gives a web view the page's native bridge for the app's own pages (its content server's or bundled ones) and takes it away for any other. */
	public static void bridgeFor(WebView view, String url, Object bridge) {
		// The base URL must be followed by a slash, so with base B a page at B/x gets the bridge
		// while B itself or Bx does not; bundled asset pages get it.
		if (url.startsWith(getApiUrl(view.getContext(), "") + "/") || url.startsWith("file:///android_asset/"))
			view.addJavascriptInterface(bridge, "zhuievent");
		else
			view.removeJavascriptInterface("zhuievent");
	}

	public static String buildRequestQuery(Context ctx) {
		// get the strings
		String strSoftID = ctx.getString(R.string.SoftID); // SoftID
		String strCorpID = ctx.getString(R.string.CorpID); // CorpID
		String strBzID = ctx.getString(R.string.BZID); // BZID
		String strMid = ctx.getString(R.string.MID); // MID
		String strSoftVersion = ctx.getString(R.string.softversion); // Softversion
		String strUid = ctx.getString(R.string.UID); // UID
		String strSCID = ctx.getString(R.string.SCID); // SCID
		String strPlusStr = ctx.getString(R.string.PlusStr);
		String strSoftBuild = ctx.getString(R.string.softbuild); // SoftBuild
		String strHl = ctx.getString(R.string.HL); // HL
		String strHasWX = ctx.getString(R.string.WX); // WX

		// fill the properties
		StringBuilder query = new StringBuilder();

		// Preferences are read only while the cached string is empty, so once a non-empty value is
		// loaded every later call reuses it.
		if (loginStr.equals(""))
			loginStr = ctx.getSharedPreferences("login", Context.MODE_PRIVATE)
					.getString("loginstr", "");

		// Each parameter starts with '&', so the result begins with '&' and can be appended to a
		// URL that already has parameters.
		query.append("&ability=11111111111&gzip=").append(gzipFlag).append("");
		query.append("&Version=2.1");
		query.append("&SoftVersion=").append(strSoftVersion).append("");
		query.append("&MID=").append(strMid).append(""); // 关键标识
		query.append("&UID=").append(strUid).append(""); // 关键标识
		query.append("&SoftBuild=").append(strSoftBuild).append("");
		query.append("&SoftID=").append(strSoftID).append(""); // 关键标识
		query.append("&EncryptUserInfo=").append(loginStr).append("");
		// PlusStr is appended raw, so it must carry its own '&' separators.
		query.append(strPlusStr).append("");
		query.append(getPhoneParams(ctx));
		query.append("&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902");
		query.append("&HL=").append(strHl).append("");
		query.append("&LatLon=").append(latLon).append("");
		query.append("&HasWX=").append(strHasWX).append("");

		// Only one of corpid, BZID or SCID is sent, in that order of priority: with CorpID empty
		// and BZID set, BZID is sent and SCID is ignored.
		if (!strCorpID.equals(""))
			query.append("&corpid=").append(strCorpID).append(""); // 关键标识
		else if (!strBzID.equals(""))
			query.append("&BZID=").append(strBzID).append(""); // 关键标识
		else if (!strSCID.equals(""))
			query.append("&SCID=").append(strSCID).append(""); // 关键标识

		return query.toString();
	}

	private static String getPhoneParams(Context ctx) {
		StringBuilder strRet = new StringBuilder();
		try {
			// 当手机附属SIM卡后，获取该手机的IMSI码
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// If any of these calls throws, the outer catch returns an empty string, so neither
			// imsi nor imei is sent.
			String deviceId = tm.getDeviceId();
			String imsi = tm.getSubscriberId();

			if (imsi != null)
				strRet.append("&imsi=").append(imsi);

			if (deviceId != null)
				strRet.append("&imei=").append(deviceId);

			// Network type failures are caught separately, so the imsi and imei already collected
			// are still returned.
			try {
				int networkType = tm.getNetworkType();
				// UMTS, GPRS and EDGE select one proxy host; every other network type selects the
				// other.
				if (networkType == TelephonyManager.NETWORK_TYPE_UMTS)
					HttpHelper.proxyHost = "10.0.0.172";// 3G
				else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS)
					HttpHelper.proxyHost = "10.0.0.172";// GPRS

				else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE)
					HttpHelper.proxyHost = "10.0.0.172";
				else
					HttpHelper.proxyHost = "10.0.0.200";
			} catch (Exception e) {
			}
		} catch (Exception e) {
			return "";
		}
		return strRet.toString();
	}
}
