/*
 * Static helpers for the app, plus a small message record. The request methods each build an API
 * URL from ApiHelper's base URL, format and shared query, load it through HttpHelper.loadJson and
 * wrap the JSON in a result type. handleUrl and handleContextUrl route links by scheme to system
 * intents, dialogs, tasks or ActionLauncher, and report the outcome in a UrlResult. Logging
 * helpers are gated by the debugLog resource. The tracking methods call initStats before
 * StatsAgent or StatsSession, so the stats session starts on first use. The remaining helpers
 * convert IPs and longs and verify RSA signatures.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.pelvazo.app.client1471151.ImageViewerActivity;
import com.pelvazo.app.client1471151.MediaPlayerActivity;
import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

public class AppUtils {

	/**
	 * These fields form one message record. The first constructor fills kind, messageId, payload
	 * and timestamp from its arguments, the stream constructor fills only messageId, and neither
	 * sets zoneId.
	 */
	public short kind;
	public long messageId;
	public int zoneId;
	public byte[] payload;
	public int timestamp;

	public AppUtils(short messageId, short kind, byte[] payload) {
		this.kind = kind;
		this.messageId = messageId;
		// Seconds since the epoch, truncated to int; for example 1,700,000,000,123 ms becomes
		// 1700000000.
		this.timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000L);// 秒
		this.payload = payload;
	}

	/**
	 * Reads exactly one big-endian long from the stream as the message id. On IOException the
	 * error is printed and the other fields keep their default values.
	 */
	public AppUtils(DataInputStream dataInputStream) {
		try {
			this.messageId = dataInputStream.readLong();
			logDebug("TuisongService", "messageID = " + messageId);
			Calendar.getInstance().getTimeInMillis();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取地区信息
	 */
	public static ZoneInfo getZidItems(Context context, int zid,
			boolean isPush, boolean paramBoolean2) throws IOException,
			JSONException {

		// isPush is sent as 1 or 0 and the shared request query from ApiHelper goes last; loadJson
		// receives cache time 0.
		String url = ApiHelper.getApiUrl(context, "") + "/content/ZIDItems." + ApiHelper.format + "?ZID=" + zid + "&IsPush=" + (isPush ? "1" : "0") + ApiHelper.buildRequestQuery(context);
		return new ZoneInfo(HttpHelper.loadJson(context, url, 0,
				true, false));
	}

	/**
	 * InputStream - String
	 */
	public static String readStream(InputStream is) {
		// Lines are appended without their separators, so input "a" newline "b" comes back as
		// "ab". The stream is closed in finally even when reading fails, and a read error returns
		// whatever was collected so far.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	/**
	 * 输出调试信息
	 */
	public static int logDebug(String tag, String message) {
		// The debugLog string resource is read on every call, so MyApplication.instance must
		// already be set. Any value other than "1" suppresses output, and the method then returns
		// 0 instead of the Log result.
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.d(tag, message);
		}
		return 0;
	}

	/**
	 * 输出调试信息
	 */
	public static int logInfo(String tag, String message) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.i(tag, message);
		}
		return 0;
	}

	/*
	 * 输出调试信息
	 */
	public static int logError(String tag, String message) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.e(tag, message);
		}
		return 0;
	}

	/**
	 * 构建缩略图Url
	 */
	public static String buildImageUrl(Context context, String imageUrl,
			int limitWidth) {
		// imageUrl is appended as given, without encoding, ahead of the shared request query.
		String url = ApiHelper.getApiUrl(context, "") + "/utility/ImageShow.ashx?LimitWidth=" + limitWidth + "&U=" + imageUrl;
		return url + ApiHelper.buildRequestQuery(context);
	}

	/**
	 * 构建缩略图Url
	 */
	public static String buildResizedImageUrl(Context context,
			String imageUrl, int limitWidth, int limitHeight) {
		String url = "";

		// Removes the span from "&LatLon" up to but not including "&HasWX" from the shared query.
		// Both markers must be present, with LatLon first, for the substring bounds to be valid.
		String query = ApiHelper.buildRequestQuery(context);
		int latLonStart = query.indexOf("&LatLon");
		int hasWxStart = query.indexOf("&HasWX");

		query = query.replace(query.substring(latLonStart, hasWxStart), "");

		// URLs on the hard-coded image host skip the resizing endpoint and are returned
		// URL-decoded. All other URLs go through ImageShow.ashx with both limits and the trimmed
		// query.
		if (imageUrl.indexOf("img.appmaker.example") < 0) {
			url = ApiHelper.getApiUrl(context, "") + "/utility/ImageShow.ashx?LimitWidth=" + limitWidth + "&LimitHeight=" + limitHeight + "&U=" + imageUrl + query;
		} else if (imageUrl.indexOf("img.appmaker.example") >= 0) {
			url = URLDecoder.decode(imageUrl);
		}

		return url;
	}

	/**
	 * 读取详细列表
	 */
	public static PageContent getContentList(Context context,
			ActionInfo actionInfo, String extraParams, int currentPage,
			int picWidth, boolean reload) throws IOException,
			JSONException {
		// actionParam is appended raw right after the ZID value, so it has to begin with its own
		// '&'. extraParams goes last, after the shared query.
		String url = ApiHelper.getApiUrl(context, actionInfo.apiUrl)
				+ "/content/List." + ApiHelper.format + "?ActionID="
				+ actionInfo.actionId + "&SourceID=" + actionInfo.sourceId
				+ "&ZID=" + actionInfo.zid + actionInfo.actionParam
				+ "&TEXTHTML=1&CurrentPage=" + currentPage + "&PicWidth="
				+ picWidth + "&UIControl=" + actionInfo.uiControl
				+ ApiHelper.buildRequestQuery(context) + extraParams;
		// uiControl 6 adds a page size of 9999999 after everything else.
		if (actionInfo.uiControl == 6)
			url = url + "&PageSize=9999999";
		// The cache flag given to loadJson is true only when cacheTime is non-negative; reload is
		// forwarded from the caller.
		return new PageContent(HttpHelper.loadJson(context, url,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0, reload));
	}

	/**
	 * 读取详细列表(简单)
	 */
	public static DetailResponse getContentListSimple(Context context,
			ActionInfo actionInfo, int currentPage, boolean paramBoolean)
			throws IOException, JSONException {
		String url = ApiHelper.getApiUrl(context, actionInfo.apiUrl)
				+ "/content/List." + ApiHelper.format + "?ActionID="
				+ actionInfo.actionId + "&SourceID=" + actionInfo.sourceId
				+ "&ZID=" + actionInfo.zid + actionInfo.actionParam
				+ "&TEXTHTML=1&CurrentPage=" + currentPage + "&UIControl="
				+ actionInfo.uiControl + ApiHelper.buildRequestQuery(context);
		// Same URL as getContentList but without PicWidth or extra parameters. It never forces
		// reload and wraps the JSON as a DetailResponse.
		return new DetailResponse(HttpHelper.loadJson(context, url,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0, false));
	}

	/**
	 * 读取触发表单
	 */
	public static FormPage getActionShow(Context context, int zid,
			int actionId, String sourceId, String actionParam,
			ActionInfo actionInfo, boolean paramBoolean)
			throws IOException, JSONException {
		String url = ApiHelper.getApiUrl(context, actionInfo.apiUrl)
				+ "/action/Show." + ApiHelper.format + "?ActionID="
				+ actionId + "&ZID=" + zid
				+ ApiHelper.buildRequestQuery(context);
		// Unlike getContentShow, a null sourceId or actionParam is allowed here and simply leaves
		// that part out. Both are appended after the shared query.
		if (sourceId != null) {
			url += "&SourceID=" + sourceId;
		}
		if (actionParam != null) {
			url += actionParam;
		}
		return new FormPage(HttpHelper.loadJson(context, url,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0,
				false));
	}

	/**
	 * 读取触发详细表单
	 */
	public static PageDetail getContentShow(Context context,
			int zid, int actionId, String sourceId,
			String actionParam, int currentPage, int noOptimize,
			String nav, String refresh, int picWidth,
			ActionInfo actionInfo, boolean reload)
			throws IOException, JSONException {
		String url = ApiHelper.getApiUrl(context, actionInfo.apiUrl)
				+ "/content/Show." + ApiHelper.format + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&PageSize=9999999";
		url += "&HtmlEncode=1&PicWidth=" + picWidth + "&CurrentPage="
				+ currentPage + ApiHelper.buildRequestQuery(context)
				+ actionParam + "&NoOptimize=" + noOptimize;
		// sourceId, nav and refresh must be non-null because equals is called on each. An empty
		// string omits the parameter instead of sending an empty value.
		if (!sourceId.equals(""))
			url += "&SourceID=" + sourceId;
		if (!nav.equals(""))
			url += "&Nav=" + nav;
		if (!refresh.equals(""))
			url += "&Refresh=" + refresh;
		return new PageDetail(HttpHelper.loadJson(context, url,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0,
				reload));
	}

	/**
	 * 读取详细内容
	 */
	public static PageDetail getContentPage(Context context,
			int zid, int actionId, String sourceId,
			String actionParam, int currentPage, int noOptimize,
			String nav, String refresh, int picWidth,
			ActionInfo actionInfo, boolean reload)
			throws IOException, JSONException {
		String url = ApiHelper.getApiUrl(context, actionInfo.apiUrl)
				+ "/content/Show." + ApiHelper.format + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&PageSize=20";
		// The paging values are fixed here: page size 20, page 1, picture width 200, NoOptimize=0
		// and extid=4, and reload is always true. Only SourceID, Nav and Refresh follow the
		// arguments.
		url += "&HtmlEncode=1&PicWidth=200"
				+ "&CurrentPage=1&extid=4"
				+ ApiHelper.buildRequestQuery(context) + actionParam
				+ "&NoOptimize=0";
		if (!sourceId.equals(""))
			url += "&SourceID=" + sourceId;
		if (!nav.equals(""))
			url += "&Nav=" + nav;
		if (!refresh.equals(""))
			url += "&Refresh=" + refresh;
		return new PageDetail(HttpHelper.loadJson(context, url,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0,
				true));
	}

	/**
	 * 获取操作动作信息
	 */
	public static ActionItemResult getActionItem(Context context,
			boolean isPush, int id) throws IOException,
			JSONException {

		// Fetches one action item by id, passing 0, true, false to loadJson, the same arguments
		// getZidItems uses.
		String url = ApiHelper.getApiUrl(context, "") + "/content/ZActionitem." + ApiHelper.format + "?IsPush=" + (isPush ? "1" : "0") + "&ID=" + id + ApiHelper.buildRequestQuery(context);
		return new ActionItemResult(HttpHelper.loadJson(context, url, 0,
				true, false));
	}

	/**
	 * 动态页面
	 */
	public static ThemePage getDynaPage(Context context, int dynaId,
			String extraParams) throws IOException, JSONException {
		// A null extraParams becomes an empty string. loadJson receives 0, false, true here,
		// unlike the 0, true, false used by getZidItems.
		String url = ApiHelper.getApiUrl(context, "") + "/content/DynaPage." + ApiHelper.format + "?DynaID=" + dynaId + "&PageSize=20" + (extraParams == null ? "" : extraParams) + ApiHelper.buildRequestQuery(context);
		return new ThemePage(HttpHelper.loadJson(context, url, 0, false,
				true));
	}

	// 解析类似于key1=value1&key2=value&key=va&lue&key3=value3
	/**
	 * 解析协议
	 */
	public static JSONObject parseQuery(String query,
			String separator) {
		JSONObject obj = new JSONObject();
		try {
			// separator is treated as a regular expression by split, so characters such as '|' or
			// '.' need escaping.
			String[] parts = query.split(separator);
			String key = "";
			for (int i = 0; i < parts.length; i++) {
				String[] keyValue = parts[i].split("=");
				// Any piece after the first that has no '=' is joined to the previous value. For
				// example, "a=1&b=x&y&c=3" split on "&" gives {a:"1", b:"x&y", c:"3"}, and every
				// value is stored as a string.
				if (i > 0 && parts[i].indexOf("=") < 0) { // part of the value before it
					obj.put(key, obj.optString(key) + separator + parts[i]);
					continue;
				}
				key = keyValue[0];
				// The value is everything after the first '=', so "k=v=w" stores "v=w". A first
				// piece without '=' throws here, and the catch then returns the object as filled
				// so far.
				obj.put(keyValue[0], parts[i]
						.substring(keyValue[0].length() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	// 打印字符串到控制台
	public static void printDebug(String message) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			System.out.println(message);
		}
	}

	/**
	 * 进度对话框
	 */
	public static ProgressDialog showProgress(Context context,
			CharSequence title, CharSequence message,
			boolean indeterminate) {
		// The dialog cannot be cancelled and is already showing when it is returned, so the caller
		// must dismiss it.
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(null);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(new ProgressCancelListener());
		progressDialog.show();
		return progressDialog;
	}

	/**
	 * 显示的对话框
	 * 
	 * @param activity
	 *            当前Activity
	 * @param title
	 *            对话框标题
	 * @param message
	 *            对话框内容
	 * @param iconId
	 *            //图标资源ID
	 */
	public static void showAlert(Activity activity, String title,
			String message, int iconId) {
		// The positive button has no listener, so tapping it only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(iconId);
		builder.setTitle(title);
		builder.setMessage(message);
		// 确定
		builder.setPositiveButton(R.string.ensure, null);
		builder.show();
	}

	/**
	 * 推送的动态链接处理
	 * 
	 * @param activity
	 *            当前Activity
	 * @param url
	 *            Url
	 */
	public static UrlResult handleUrl(Activity activity, String url) {
		UrlResult urlResult = new UrlResult();
		// The order of checks decides the routing. mailto, geo and tel go to a system VIEW intent
		// and return the result untouched. Image extensions count only when the URL has no '?', so
		// "a.jpg?x=1" falls through to the scheme handling.
		if ((url.startsWith("mailto:"))
				|| (url.startsWith("geo:"))
				|| (url.startsWith("tel:"))) {
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(url)));
			return urlResult;
		} else {
			// 图片链接用图片查看器打开
			if ((url.indexOf("?") < 0)
					&& ((url.endsWith(".jpg"))
							|| (url.endsWith(".jpeg"))
							|| (url.endsWith(".bmp"))
							|| (url.endsWith(".png")) || (url
								.endsWith(".gif")))) {
				Intent imageViewIntent = new Intent(activity,
						ImageViewerActivity.class);
				imageViewIntent.putExtra("SourceID", url);
				activity.startActivity(imageViewIntent);
				return urlResult;
			} else {
				logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
				// The rtsp test ignores case, unlike the scheme names below, which must match
				// exactly.
				if (url.toLowerCase().startsWith("rtsp://")) {
					Uri uri = Uri.parse(url);
					activity.startActivity(new Intent("android.intent.action.VIEW",
							uri));
					urlResult.shouldOverride = false;
					return urlResult;
				} else {
					// The scheme is the text before the first colon and value is everything after
					// it, so "link:page?id=3" gives scheme "link" and value "page?id=3". "link:"
					// alone splits to a single piece because split drops trailing empty strings,
					// so it is reported as unhandled.
					String[] parts = url.split(":");
					if (parts.length < 2) {
						urlResult.unhandled = true;
						return urlResult;
					} else {
						String scheme = parts[0];
						String value = url.substring(scheme.length() + 1);
						// link and nav set shouldOverride to true so the caller loads url or
						// target itself. Most of the other schemes act here and set it to false.
						if (scheme.equals("link")) {
							urlResult.url = value;
							urlResult.target = "";
							urlResult.shouldOverride = true;
						} else if (scheme.equals("down")) {
							// 如果Scheme是'down'的话，确认后下载
							new AlertDialog.Builder(activity)
									.setIcon(R.drawable.icon32x32)
									.setTitle(R.string.prompt)
									.setMessage(R.string.warnstring3)
									.setPositiveButton(R.string.ensure,
											new DownloadConfirmListener(value, activity))
									.setNegativeButton(R.string.cancel,
											new DownloadCancelListener()).show();
							// Nothing is downloaded here. DownloadConfirmListener receives value
							// and runs only if the user confirms the prompt.
							urlResult.shouldOverride = false;
						} else if (scheme.equals("img")) {
							new AlertDialog.Builder(activity)
									.setIcon(R.drawable.icon32x32)
									.setTitle(R.string.prompt)
									.setMessage(R.string.warnstring9)
									.setPositiveButton(R.string.ensure,
											new ImageConfirmListener(activity,
													value))
									.setNegativeButton(R.string.cancel,
											new ImageCancelListener()).show();
							urlResult.shouldOverride = false;
						} else if (scheme.equals("playaudio")) { // 如果是playaudio，播放音乐
							Uri uri = Uri.parse(value);
							activity.startActivity(new Intent(
									"android.intent.action.VIEW", uri));
							urlResult.shouldOverride = false;
							// 如果是video，启动一个MediaPlayerActivity
						} else if (scheme.equals("video")) {
							Uri uri = Uri.parse(value);
							Intent intent = new Intent(activity,
									MediaPlayerActivity.class);
							intent.putExtra("url", uri);
							if (value.startsWith("http://")) {
								intent.setDataAndType(uri, "video/*");
							}
							activity.startActivity(intent);
							urlResult.shouldOverride = false;
						} else if (scheme.equals("nav")) {
							urlResult.target = value;
							urlResult.shouldOverride = true;
						} else if (scheme.equals("action")) {
							// action and actiongroup only record value and type; acting on them is
							// left to the caller.
							urlResult.value = value;
							urlResult.shouldOverride = false;
							urlResult.type = UrlActionType.ACTION;
						} else if (scheme.equals("actiongroup")) {
							urlResult.value = value;
							urlResult.shouldOverride = false;
							urlResult.type = UrlActionType.ACTIONGROUP;
						} else if (scheme.equals("actionitem")) {
							{
								try {
									// A numeric value is an action item id that ActionItemTask
									// fetches. Anything else is URL-decoded and parsed as a JSON
									// action. If that parse or launch fails, the decoded text is
									// shown in a long toast.
									int actionItemId = Integer.parseInt(value);
									new ActionItemTask(activity, actionItemId)
											.execute();
								} catch (Exception ex) {
									String actionItem = URLDecoder.decode(value);
									try {
										JSONObject wrapper = new JSONObject(
												actionItem);
										ActionLauncher.executeAction(activity,
												new ActionInfo(wrapper), null);
									} catch (Exception ex2) {
										Toast.makeText(activity, actionItem,
												Toast.LENGTH_LONG).show();
									}
								}
							}
							urlResult.type = UrlActionType.ACTIONITEM;
							urlResult.shouldOverride = false;
						} else if (scheme.equals("actionitems")) {
							// value and false are passed to ActionItemsTask, and the result is
							// only typed as ACTIONITEMS.
							new ActionItemsTask(activity).execute(value, false);
							urlResult.type = UrlActionType.ACTIONITEMS;
							urlResult.shouldOverride = false;
						} else if (scheme.equals("innerurl")) {
							// innerurl becomes an action of type 10 whose sourceId is value, and
							// it is launched at once. shouldOverride and type keep whatever
							// UrlResult starts with.
							ActionInfo actionInfo = new ActionInfo();
							actionInfo.actionType = 10;
							actionInfo.actionId = 0;
							actionInfo.sourceId = value;
							ActionLauncher.executeAction(activity, actionInfo, null);
						} else {
							// Unknown schemes are flagged as unhandled for the caller.
							urlResult.unhandled = true;
						}
					}
				}
			}
		}
		return urlResult;
	}

	/**
	 * 链接处理（只处理img、actionitem、actionitems）
	 * 
	 * @param context
	 *            当前Context
	 * @param url
	 *            Url
	 */
	public static UrlResult handleContextUrl(Context context, String url) {
		UrlResult urlResult = new UrlResult();
		// Only img, actionitem and actionitems are handled, using a Context instead of an
		// Activity. JSON action items go through ActionLauncher.launchAction rather than
		// executeAction. Any other input, including one with no colon, is unhandled.
		String[] parts = url.split(":");
		if (parts.length >= 2) {
			String scheme = parts[0];
			String value = url.substring(scheme.length() + 1);
			if (scheme.equals("img")) {
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring9)
						.setPositiveButton(R.string.ensure,
								new ImageConfirmListener2(context, value))
						.setNegativeButton(R.string.cancel,
								new ImageCancelListener2()).show();
				urlResult.shouldOverride = false;
			} else if (scheme.equals("actionitem")) {
				try {
					int actionItemId = Integer.parseInt(value);
					new ActionItemTask(context, actionItemId).execute();
				} catch (Exception ex) {
					ex.printStackTrace();
					String actionItem = URLDecoder.decode(value);
					try {
						JSONObject wrapper = new JSONObject(actionItem);
						ActionLauncher.launchAction(context,
								new ActionInfo(wrapper), null);
					} catch (Exception ex2) {
						Toast.makeText(context, actionItem, Toast.LENGTH_LONG)
								.show();
					}
				}
				urlResult.type = UrlActionType.ACTIONITEM;
				urlResult.shouldOverride = false;
			} else if (scheme.equals("actionitems")) {
				new ActionItemsTask(context).execute(value, false);
				urlResult.type = UrlActionType.ACTIONITEMS;
				urlResult.shouldOverride = false;
			} else {
				urlResult.unhandled = true;
			}
		} else {
			urlResult.unhandled = true;
		}
		return urlResult;
	}

	/**
	 * 数字转换为IP
	 */
	public static String joinIp(int[] ip) {
		String address = "";
		for (int i = 0; i < ip.length; i++) {
			if (i < ip.length - 1) {
				address = address + ip[i] + '.';
			} else {
				address = address + ip[i];
			}
		}
		return address;
	}

	/**
	 * IP转换为数字
	 */
	public static byte[] parseIpBytes(String ip) {
		// At most four pieces are parsed. Each goes through Short, so values up to 255 parse
		// before narrowing; "200" becomes byte -56. Fewer pieces leave trailing zero bytes, and a
		// fourth piece that still holds dots, as in "1.2.3.4.5", throws NumberFormatException.
		String[] parts = ip.split("\\.", 4);
		byte[] bytes = new byte[4];
		int count = 0;
		Short value;
		for (String part : parts) {
			value = Short.parseShort(part);
			bytes[count++] = value.byteValue();
		}
		return bytes;
	}

	/**
	 * 获取本机IP
	 */
	public static Vector getLocalIpAddresses() {
		Vector addresses = new Vector();
		try {
			Enumeration networkInterfaces = NetworkInterface
					.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				Enumeration inetAddresses = ((NetworkInterface) networkInterfaces
						.nextElement()).getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					InetAddress inetAddress = (InetAddress) inetAddresses
							.nextElement();
					// Loopback addresses are skipped, and both IPv4 and IPv6 addresses from every
					// interface are collected as strings.
					if (!inetAddress.isLoopbackAddress()) {
						addresses.add(inetAddress.getHostAddress()
								.toString());
					}
				}
			}
		} catch (SocketException e) {
			// On SocketException the error is logged and the addresses gathered so far are
			// returned.
			logError("WifiPreference IpAddress", e.toString());
		}
		return addresses;
	}

	/**
	 * 长整型转换为字节数组
	 */
	public static byte[] longToBytes(long n) {
		long temp = n;
		byte[] b = new byte[8];
		// Big-endian: the lowest byte lands at index 7, so 0x0102L gives {0,0,0,0,0,0,1,2}. Eight
		// 8-bit shifts cover all 64 bits, sign bits of negative values included.
		for (int i = b.length - 1; i >= 0; i--) {
			b[i] = new Long(temp & 0xff).byteValue();// 最低字节保存在数组末尾
			temp = temp >> 8; // 向右移8位
		}
		return b;
	}

	/**
	 * 验证签名
	 * 
	 * @param orgData
	 *            原始数据
	 * @param signature
	 *            签名
	 * @param PUBLIC_KEY
	 *            公钥
	 */
	public static boolean verifySignature(String orgData, String signature,
			String PUBLIC_KEY) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// The key and the signature are both decoded with ByteCodec. The key must be an
			// X.509-encoded RSA public key, and the data is checked as UTF-8 bytes with
			// SHA1withRSA.
			byte[] encodedKey = ByteCodec.decode(PUBLIC_KEY);
			PublicKey publicKey = keyFactory
					.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature signatureChecker = Signature.getInstance("SHA1WithRSA");
			signatureChecker.initVerify(publicKey);
			signatureChecker.update(orgData.getBytes("utf-8"));
			boolean b = signatureChecker
					.verify(ByteCodec.decode(signature));
			return b;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 退出统计：记录Session结束事件，等待发送完成（最多40次，每次50毫秒），然后启动上传线程
	 */
	public static boolean trackExit(Context context) {
		try {
			// initStats runs first so that a session exists even when exit is the first tracked
			// event.
			initStats(context);

			// The event is a four-element JSON array: the end-event code, its name, the current
			// time in milliseconds and an empty object.
			JSONArray event = new JSONArray();
			event.put(StatsEvent.SESSION_END.getCode());
			event.put("SessionEndEvent");
			event.put(System.currentTimeMillis());
			event.put(new JSONObject());

			StatsSession.getInstance().record(1, 1, 1,
					event.toString());

			long waitCount = 0L;
			// Waits while the session reports that it is sending, for at most 40 rounds of 50 ms
			// (about 2 seconds). The uploader then starts either way.
			while ((StatsSession.getInstance().isSending()) && (waitCount < 40L)) {
				waitCount += 1L;
				SystemClock.sleep(50L);
			}
			new StatsUploader(true).start();
			return true;
		} catch (Exception e) {
			// Any exception is logged and reported as false.
			Log.d("CNZZ", "Exception onExit!");
		}
		return false;
	}

	/**
	 * 统计Activity创建
	 */
	public static void trackCreate(Activity activity) {
		try {
			// Each track method initialises the stats state before passing the activity to
			// StatsAgent, and any exception is swallowed with a debug log.
			initStats(activity);
			StatsAgent.onCreate(activity);
			return;
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onCreate!");
		}
	}

	// 初始化统计状态，首次调用时记录新的Session
	public static void initStats(Context context) {
		// Locking on StatsState.class lets only the first caller set the start time, application
		// context and flags and record the start entry. Later calls skip the block.
		synchronized (StatsState.class) {
			if (!StatsState.started) {
				StatsState.startTime = System.currentTimeMillis();
				StatsState.appContext = context.getApplicationContext();
				StatsState.started = true;
				StatsState.sessionClosed = false;
				StatsSession.getInstance().record(3, 0, 0, null);
			}
		}
		StatsSession.getInstance();
	}

	/**
	 * 统计Activity暂停
	 */
	public static void trackPause(Activity activity) {
		try {
			initStats(activity);
			StatsAgent.onPause(activity);
			return;
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onPause!");
		}
	}

	/**
	 * 统计Activity恢复
	 */
	public static void trackResume(Activity activity) {
		try {
			initStats(activity);
			StatsAgent.onResume(activity);
			return;
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onResume!");
		}
	}
}
