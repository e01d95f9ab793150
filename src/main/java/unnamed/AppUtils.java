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

public class AppUtils {

	public short kind;
	public long messageId;
	public int zoneId;
	public byte[] payload;
	public int timestamp;

	public AppUtils(short MessageID, short Kind, byte[] Payload) {
		this.kind = Kind;
		this.messageId = MessageID;
		this.timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000L);// 秒
		this.payload = Payload;
	}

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
	public static ZoneInfo getZidItems(Context paramContext, int paramInt,
			boolean paramBoolean1, boolean paramBoolean2) throws IOException,
			JsonException {

		String str = ApiHelper.getApiUrl(paramContext, "") + "/content/ZIDItems." + ApiHelper.format + "?ZID=" + paramInt + "&IsPush=" + (paramBoolean1 ? "1" : "0") + ApiHelper.buildRequestQuery(paramContext);
		return new ZoneInfo(HttpHelper.loadJson(paramContext, str, 0,
				true, false));
	}

	/**
	 * InputStream - String
	 */
	public static String readStream(InputStream is) {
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
	public static int logDebug(String paramString1, String paramString2) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.d(paramString1, paramString2);
		}
		return 0;
	}

	/**
	 * 输出调试信息
	 */
	public static int logInfo(String paramString1, String paramString2) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.i(paramString1, paramString2);
		}
		return 0;
	}

	/*
	 * 输出调试信息
	 */
	public static int logError(String paramString1, String paramString2) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			return Log.e(paramString1, paramString2);
		}
		return 0;
	}

	/**
	 * 构建缩略图Url
	 */
	public static String buildImageUrl(Context paramContext, String paramString,
			int paramInt) {
		String str = ApiHelper.getApiUrl(paramContext, "") + "/utility/ImageShow.ashx?LimitWidth=" + paramInt + "&U=" + paramString;
		return str + ApiHelper.buildRequestQuery(paramContext);
	}

	/**
	 * 构建缩略图Url
	 */
	public static String buildResizedImageUrl(Context paramContext,
			String paramString, int paramInt1, int paramInt2) {
		String str1 = "";

		String str2 = ApiHelper.buildRequestQuery(paramContext);
		int i = str2.indexOf("&LatLon");
		int j = str2.indexOf("&HasWX");

		str2 = str2.replace(str2.substring(i, j), "");

		if (paramString.indexOf("img.appmaker.example") < 0) {
			str1 = ApiHelper.getApiUrl(paramContext, "") + "/utility/ImageShow.ashx?LimitWidth=" + paramInt1 + "&LimitHeight=" + paramInt2 + "&U=" + paramString + str2;
		} else if (paramString.indexOf("img.appmaker.example") >= 0) {
			str1 = URLDecoder.decode(paramString);
		}

		return str1;
	}

	/**
	 * 读取详细列表
	 */
	public static PageContent getContentList(Context paramContext,
			ActionInfo actionInfo, String paramString, int paramInt1,
			int paramInt2, boolean paramBoolean) throws IOException,
			JsonException {
		String str = ApiHelper.getApiUrl(paramContext, actionInfo.apiUrl)
				+ "/content/List." + ApiHelper.format + "?ActionID="
				+ actionInfo.actionId + "&SourceID=" + actionInfo.sourceId
				+ "&ZID=" + actionInfo.zid + actionInfo.actionParam
				+ "&TEXTHTML=1&CurrentPage=" + paramInt1 + "&PicWidth="
				+ paramInt2 + "&UIControl=" + actionInfo.uiControl
				+ ApiHelper.buildRequestQuery(paramContext) + paramString;
		if (actionInfo.uiControl == 6)
			str = str + "&PageSize=9999999";
		return new PageContent(HttpHelper.loadJson(paramContext, str,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0, paramBoolean));
	}

	/**
	 * 读取详细列表(简单)
	 */
	public static DetailResponse getContentListSimple(Context paramContext,
			ActionInfo actionInfo, int paramInt, boolean paramBoolean)
			throws IOException, JsonException {
		String str = ApiHelper.getApiUrl(paramContext, actionInfo.apiUrl)
				+ "/content/List." + ApiHelper.format + "?ActionID="
				+ actionInfo.actionId + "&SourceID=" + actionInfo.sourceId
				+ "&ZID=" + actionInfo.zid + actionInfo.actionParam
				+ "&TEXTHTML=1&CurrentPage=" + paramInt + "&UIControl="
				+ actionInfo.uiControl + ApiHelper.buildRequestQuery(paramContext);
		return new DetailResponse(HttpHelper.loadJson(paramContext, str,
				actionInfo.cacheTime, actionInfo.cacheTime >= 0, false));
	}

	/**
	 * 读取触发表单
	 */
	public static FormPage getActionShow(Context paramContext, int paramInt1,
			int paramInt2, String sourceId, String paramString,
			ActionInfo paramActionInfo, boolean paramBoolean)
			throws IOException, JsonException {
		String url = ApiHelper.getApiUrl(paramContext, paramActionInfo.apiUrl)
				+ "/action/Show." + ApiHelper.format + "?ActionID="
				+ paramInt2 + "&ZID=" + paramInt1
				+ ApiHelper.buildRequestQuery(paramContext);
		if (sourceId != null) {
			url += "&SourceID=" + sourceId;
		}
		if (paramString != null) {
			url += paramString;
		}
		return new FormPage(HttpHelper.loadJson(paramContext, url,
				paramActionInfo.cacheTime, paramActionInfo.cacheTime >= 0,
				false));
	}

	/**
	 * 读取触发详细表单
	 */
	public static PageDetail getContentShow(Context paramContext,
			int paramInt1, int paramInt2, String paramString1,
			String paramString2, int paramInt3, int paramInt4,
			String paramString3, String paramString4, int paramInt5,
			ActionInfo paramActionInfo, boolean paramBoolean)
			throws IOException, JsonException {
		String url = ApiHelper.getApiUrl(paramContext, paramActionInfo.apiUrl)
				+ "/content/Show." + ApiHelper.format + "?ZID=" + paramInt1
				+ "&ActionID=" + paramInt2 + "&PageSize=9999999";
		url += "&HtmlEncode=1&PicWidth=" + paramInt5 + "&CurrentPage="
				+ paramInt3 + ApiHelper.buildRequestQuery(paramContext)
				+ paramString2 + "&NoOptimize=" + paramInt4;
		if (!paramString1.equals(""))
			url += "&SourceID=" + paramString1;
		if (!paramString3.equals(""))
			url += "&Nav=" + paramString3;
		if (!paramString4.equals(""))
			url += "&Refresh=" + paramString4;
		return new PageDetail(HttpHelper.loadJson(paramContext, url,
				paramActionInfo.cacheTime, paramActionInfo.cacheTime >= 0,
				paramBoolean));
	}

	/**
	 * 读取详细内容
	 */
	public static PageDetail getContentPage(Context paramContext,
			int paramInt1, int paramInt2, String paramString1,
			String paramString2, int paramInt3, int paramInt4,
			String paramString3, String paramString4, int paramInt5,
			ActionInfo paramActionInfo, boolean paramBoolean)
			throws IOException, JsonException {
		String str = ApiHelper.getApiUrl(paramContext, paramActionInfo.apiUrl)
				+ "/content/Show." + ApiHelper.format + "?ZID=" + paramInt1
				+ "&ActionID=" + paramInt2 + "&PageSize=20";
		str += "&HtmlEncode=1&PicWidth=200"
				+ "&CurrentPage=1&extid=4"
				+ ApiHelper.buildRequestQuery(paramContext) + paramString2
				+ "&NoOptimize=0";
		if (!paramString1.equals(""))
			str += "&SourceID=" + paramString1;
		if (!paramString3.equals(""))
			str += "&Nav=" + paramString3;
		if (!paramString4.equals(""))
			str += "&Refresh=" + paramString4;
		return new PageDetail(HttpHelper.loadJson(paramContext, str,
				paramActionInfo.cacheTime, paramActionInfo.cacheTime >= 0,
				true));
	}

	/**
	 * 获取操作动作信息
	 */
	public static ActionItemResult getActionItem(Context paramContext,
			boolean paramBoolean, int paramInt) throws IOException,
			JsonException {

		String str = ApiHelper.getApiUrl(paramContext, "") + "/content/ZActionitem." + ApiHelper.format + "?IsPush=" + (paramBoolean ? "1" : "0") + "&ID=" + paramInt + ApiHelper.buildRequestQuery(paramContext);
		return new ActionItemResult(HttpHelper.loadJson(paramContext, str, 0,
				true, false));
	}

	/**
	 * 动态页面
	 */
	public static ThemePage getDynaPage(Context paramContext, int paramInt,
			String paramString) throws IOException, JsonException {
		String str = ApiHelper.getApiUrl(paramContext, "") + "/content/DynaPage." + ApiHelper.format + "?DynaID=" + paramInt + "&PageSize=20" + (paramString == null ? "" : paramString) + ApiHelper.buildRequestQuery(paramContext);
		return new ThemePage(HttpHelper.loadJson(paramContext, str, 0, false,
				true));
	}

	// 解析类似于key1=value1&key2=value&key=va&lue&key3=value3
	/**
	 * 解析协议
	 */
	public static JSONObject parseQuery(String paramString1,
			String paramString2) {
		JSONObject obj = new JSONObject();
		try {
			String[] arrayOfString1 = paramString1.split(paramString2);
			String key = "";
			for (int i = 0; i < arrayOfString1.length; i++) {
				String[] arrayOfString2 = arrayOfString1[i].split("=");
				if (i > 0 && arrayOfString1[i].indexOf("=") < 0) { // part of the value before it
					obj.put(key, obj.optString(key) + paramString2 + arrayOfString1[i]);
					continue;
				}
				key = arrayOfString2[0];
				obj.put(arrayOfString2[0], arrayOfString1[i]
						.substring(arrayOfString2[0].length() + 1));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return obj;
	}

	// 打印字符串到控制台
	public static void printDebug(String paramString) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
			System.out.println(paramString);
		}
	}

	/**
	 * 进度对话框
	 */
	public static ProgressDialog showProgress(Context paramContext,
			CharSequence paramCharSequence1, CharSequence paramCharSequence2,
			boolean paramBoolean) {
		ProgressDialog localProgressDialog = new ProgressDialog(paramContext);
		localProgressDialog.setTitle(null);
		localProgressDialog.setMessage(paramCharSequence2);
		localProgressDialog.setIndeterminate(false);
		localProgressDialog.setCancelable(false);
		localProgressDialog.setOnCancelListener(new ProgressCancelListener());
		localProgressDialog.show();
		return localProgressDialog;
	}

	/**
	 * 显示的对话框
	 * 
	 * @param paramActivity
	 *            当前Activity
	 * @param paramString1
	 *            对话框标题
	 * @param paramString2
	 *            对话框内容
	 * @param paramInt
	 *            //图标资源ID
	 */
	public static void showAlert(Activity paramActivity, String paramString1,
			String paramString2, int paramInt) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramActivity);
		localBuilder.setIcon(paramInt);
		localBuilder.setTitle(paramString1);
		localBuilder.setMessage(paramString2);
		// 确定
		localBuilder.setPositiveButton(R.string.ensure, null);
		localBuilder.show();
	}

	/**
	 * 推送的动态链接处理
	 * 
	 * @param activity
	 *            当前Activity
	 * @param paramString
	 *            Url
	 */
	public static UrlResult handleUrl(Activity activity, String paramString) {
		UrlResult urlResult = new UrlResult();
		if ((paramString.startsWith("mailto:"))
				|| (paramString.startsWith("geo:"))
				|| (paramString.startsWith("tel:"))) {
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(paramString)));
			return urlResult;
		} else {
			// 图片链接用图片查看器打开
			if ((paramString.indexOf("?") < 0)
					&& ((paramString.endsWith(".jpg"))
							|| (paramString.endsWith(".jpeg"))
							|| (paramString.endsWith(".bmp"))
							|| (paramString.endsWith(".png")) || (paramString
								.endsWith(".gif")))) {
				Intent imageViewIntent = new Intent(activity,
						ImageViewerActivity.class);
				imageViewIntent.putExtra("SourceID", paramString);
				activity.startActivity(imageViewIntent);
				return urlResult;
			} else {
				logDebug("AppDebug", "shouldOverrideUrlLoading:" + paramString);
				if (paramString.toLowerCase().startsWith("rtsp://")) {
					Uri uri = Uri.parse(paramString);
					activity.startActivity(new Intent("android.intent.action.VIEW",
							uri));
					urlResult.shouldOverride = false;
					return urlResult;
				} else {
					String[] arrayOfString = paramString.split(":");
					if (arrayOfString.length < 2) {
						urlResult.unhandled = true;
						return urlResult;
					} else {
						String str1 = arrayOfString[0];
						String str2 = paramString.substring(str1.length() + 1);
						if (str1.equals("link")) {
							urlResult.url = str2;
							urlResult.target = "";
							urlResult.shouldOverride = true;
						} else if (str1.equals("down")) {
							// 如果Scheme是'down'的话，确认后下载
							new AlertDialog.Builder(activity)
									.setIcon(R.drawable.icon32x32)
									.setTitle(R.string.prompt)
									.setMessage(R.string.warnstring3)
									.setPositiveButton(R.string.ensure,
											new DownloadConfirmListener(str2, activity))
									.setNegativeButton(R.string.cancel,
											new DownloadCancelListener()).show();
							urlResult.shouldOverride = false;
						} else if (str1.equals("img")) {
							new AlertDialog.Builder(activity)
									.setIcon(R.drawable.icon32x32)
									.setTitle(R.string.prompt)
									.setMessage(R.string.warnstring9)
									.setPositiveButton(R.string.ensure,
											new ImageConfirmListener(activity,
													str2))
									.setNegativeButton(R.string.cancel,
											new ImageCancelListener()).show();
							urlResult.shouldOverride = false;
						} else if (str1.equals("playaudio")) { // 如果是playaudio，播放音乐
							Uri uri = Uri.parse(str2);
							activity.startActivity(new Intent(
									"android.intent.action.VIEW", uri));
							urlResult.shouldOverride = false;
							// 如果是video，启动一个MediaPlayerActivity
						} else if (str1.equals("video")) {
							Uri uri = Uri.parse(str2);
							Intent intent = new Intent(activity,
									MediaPlayerActivity.class);
							intent.putExtra("url", uri);
							if (str2.startsWith("http://")) {
								intent.setDataAndType(uri, "video/*");
							}
							activity.startActivity(intent);
							urlResult.shouldOverride = false;
						} else if (str1.equals("nav")) {
							urlResult.target = str2;
							urlResult.shouldOverride = true;
						} else if (str1.equals("action")) {
							urlResult.value = str2;
							urlResult.shouldOverride = false;
							urlResult.type = UrlActionType.ACTION;
						} else if (str1.equals("actiongroup")) {
							urlResult.value = str2;
							urlResult.shouldOverride = false;
							urlResult.type = UrlActionType.ACTIONGROUP;
						} else if (str1.equals("actionitem")) {
							{
								try {
									int actionItemId = Integer.parseInt(str2);
									new ActionItemTask(activity, actionItemId)
											.execute();
								} catch (Exception ex) {
									String actionItem = URLDecoder.decode(str2);
									try {
										JsonWrapper wrapper = new JsonWrapper(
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
						} else if (str1.equals("actionitems")) {
							new ActionItemsTask(activity).execute(str2, false);
							urlResult.type = UrlActionType.ACTIONITEMS;
							urlResult.shouldOverride = false;
						} else if (str1.equals("innerurl")) {
							ActionInfo actionInfo = new ActionInfo();
							actionInfo.actionType = 10;
							actionInfo.actionId = 0;
							actionInfo.sourceId = str2;
							ActionLauncher.executeAction(activity, actionInfo, null);
						} else {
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
	 * @param paramString
	 *            Url
	 */
	public static UrlResult handleContextUrl(Context context, String paramString) {
		UrlResult urlResult = new UrlResult();
		String[] arrayOfString = paramString.split(":");
		if (arrayOfString.length >= 2) {
			String str1 = arrayOfString[0];
			String str2 = paramString.substring(str1.length() + 1);
			if (str1.equals("img")) {
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring9)
						.setPositiveButton(R.string.ensure,
								new ImageConfirmListener2(context, str2))
						.setNegativeButton(R.string.cancel,
								new ImageCancelListener2()).show();
				urlResult.shouldOverride = false;
			} else if (str1.equals("actionitem")) {
				try {
					int actionItemId = Integer.parseInt(str2);
					new ActionItemTask(context, actionItemId).execute();
				} catch (Exception ex) {
					ex.printStackTrace();
					String actionItem = URLDecoder.decode(str2);
					try {
						JsonWrapper wrapper = new JsonWrapper(actionItem);
						ActionLauncher.launchAction(context,
								new ActionInfo(wrapper), null);
					} catch (Exception ex2) {
						Toast.makeText(context, actionItem, Toast.LENGTH_LONG)
								.show();
					}
				}
				urlResult.type = UrlActionType.ACTIONITEM;
				urlResult.shouldOverride = false;
			} else if (str1.equals("actionitems")) {
				new ActionItemsTask(context).execute(str2, false);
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
		String str = "";
		for (int i = 0; i < ip.length; i++) {
			if (i < ip.length - 1) {
				str = str + ip[i] + '.';
			} else {
				str = str + ip[i];
			}
		}
		return str;
	}

	/**
	 * IP转换为数字
	 */
	public static byte[] parseIpBytes(String ip) {
		String[] ip_arr = ip.split("\\.", 4);
		byte[] r = new byte[4];
		int count = 0;
		Short s;
		for (String _ip : ip_arr) {
			s = Short.parseShort(_ip);
			r[count++] = s.byteValue();
		}
		return r;
	}

	/**
	 * 获取本机IP
	 */
	public static Vector getLocalIpAddresses() {
		Vector localAddresses = new Vector();
		try {
			Enumeration localNetworkInterfaces = NetworkInterface
					.getNetworkInterfaces();
			while (localNetworkInterfaces.hasMoreElements()) {
				Enumeration localInetAddresses = ((NetworkInterface) localNetworkInterfaces
						.nextElement()).getInetAddresses();
				while (localInetAddresses.hasMoreElements()) {
					InetAddress localInetAddress = (InetAddress) localInetAddresses
							.nextElement();
					if (!localInetAddress.isLoopbackAddress()) {
						localAddresses.add(localInetAddress.getHostAddress()
								.toString());
					}
				}
			}
		} catch (SocketException localSocketException) {
			logError("WifiPreference IpAddress", localSocketException.toString());
		}
		return localAddresses;
	}

	/**
	 * 长整型转换为字节数组
	 */
	public static byte[] longToBytes(long n) {
		long temp = n;
		byte[] b = new byte[8];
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
	public static boolean trackExit(Context paramContext) {
		try {
			initStats(paramContext);

			JSONArray arrayOfJSONObject = new JSONArray();
			arrayOfJSONObject.put(StatsEvent.SESSION_END.getCode());
			arrayOfJSONObject.put("SessionEndEvent");
			arrayOfJSONObject.put(System.currentTimeMillis());
			arrayOfJSONObject.put(new JSONObject());

			StatsSession.getInstance().record(1, 1, 1,
					arrayOfJSONObject.toString());

			long l = 0L;
			while ((StatsSession.getInstance().isSending()) && (l < 40L)) {
				l += 1L;
				SystemClock.sleep(50L);
			}
			new StatsUploader(true).start();
			return true;
		} catch (Exception localException) {
			Log.d("CNZZ", "Exception onExit!");
		}
		return false;
	}

	/**
	 * 统计Activity创建
	 */
	public static void trackCreate(Activity paramActivity) {
		try {
			initStats(paramActivity);
			StatsAgent.onCreate(paramActivity);
			return;
		} catch (Exception localException) {
			Log.d("CNZZ", "Exception onCreate!");
		}
	}

	// 初始化统计状态，首次调用时记录新的Session
	public static void initStats(Context paramContext) {
		synchronized (StatsState.class) {
			if (!StatsState.started) {
				StatsState.startTime = System.currentTimeMillis();
				StatsState.appContext = paramContext.getApplicationContext();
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
	public static void trackPause(Activity paramActivity) {
		try {
			initStats(paramActivity);
			StatsAgent.onPause(paramActivity);
			return;
		} catch (Exception localException) {
			Log.d("CNZZ", "Exception onPause!");
		}
	}

	/**
	 * 统计Activity恢复
	 */
	public static void trackResume(Activity paramActivity) {
		try {
			initStats(paramActivity);
			StatsAgent.onResume(paramActivity);
			return;
		} catch (Exception localException) {
			Log.d("CNZZ", "Exception onResume!");
		}
	}
}
