/*
 * Fetches JSON, images and multipart uploads over HTTP for an Android app, with retries, an
 * optional HTTP proxy and a JSON disk cache on external storage. loadJson first tries an unexpired
 * cache file, then hands off to requestJson, which sends a GET or POST, saves good replies to the
 * cache, and on failure reads the cache again. Every network method runs the same loop: at most
 * four attempts on repeated IOExceptions, switching to the proxy when the message mentions an
 * unreachable or unresolved host. The static flag lastProxyUsed carries a proxy route that worked
 * from one call into the next, while usingProxy is reset when each call starts. Final failures
 * leave through sneakyThrow as a plain Exception that no signature declares.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.pelvazo.app.client1471151.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * All members are static, and the public constructor holds no state.
 */
public final class HttpHelper {
	// 通讯组件
	public HttpHelper() {

	}
	/**
	 * Used as both the connect and the read timeout by requestJson and downloadImage;
	 * uploadMultipart sets its own connect timeout, and the HttpClient paths set none.
	 */
	private static int timeoutMillis=10000;
	/**
	 * True while the current attempt goes through the proxy; each network method clears it on
	 * entry and sets it when switching routes.
	 */
	private static boolean usingProxy=false;
	/**
	 * Survives between calls: it is copied from usingProxy after a 200 reply, so a proxy that
	 * worked makes the next call start through it. A timeout clears it, and so does an IOException
	 * that doesn't trigger the proxy switch.
	 */
	private static boolean lastProxyUsed=false;
	/**
	 * Proxy host, on port 80, for the HttpURLConnection paths; fetchImageToStream and loadBitmap
	 * build their HttpHost from a literal instead, so changing this field doesn't reach them.
	 */
	public static String proxyHost="10.0.0.172";
	/**
	 * Reads the cache before the network only when cacheSeconds is positive, outCheckCache is set
	 * and inCheckCache is clear; otherwise it goes straight to requestJson, which still falls back
	 * to the cache when outCheckCache is set. A final network failure surfaces as a plain
	 * Exception, not as the declared IOException or JSONException.
	 */
	public static JSONObject loadJson(Context ctx, String url, int cacheSeconds,
			boolean outCheckCache, boolean inCheckCache)
			throws IOException, JSONException {//外部专用函数
		JSONObject result = null;
		if (cacheSeconds > 0 && outCheckCache && (!inCheckCache)) {
			// The key hashes the full URL including its query, so it matches the key requestJson
			// rebuilds as url + "?" + param after the split below.
			String localCachePath = "ZHUI_JSONCACHE_"
					+ HashUtils.hash(url)
					+ ".json";
			// Without mounted external storage the cache is skipped and the request goes to the
			// network.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String filePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ File.separatorChar
						+ "Android/data/"
						+ ctx.getPackageName()
						+ "/files/" + localCachePath;
				File f = new File(filePath);
				if (f.exists()) {
					// Age is in whole seconds from the file's modification time; e.g. a file
					// written 90 000 ms ago gives 90, which is served if cacheSeconds is 120 and
					// refetched if it is 60.
					long cacheAge = TimeUnit.MILLISECONDS
							.toSeconds(System.currentTimeMillis()
									- f.lastModified());
					if (cacheAge < cacheSeconds) {
						FileInputStream fis = new FileInputStream(f);
						JsonReader jReader = new JsonReader(
								new InputStreamReader(fis, "UTF-8"));
						result = jReader.readObject();
						fis.close();
						AppUtils.logDebug("ZhuiDebug",
								"Load From Cache,CacheTime:" + cacheAge);
						return result;
					}else
						AppUtils.logDebug("ZhuiDebug","Outof CahceTime:"+cacheAge);
						
				}
			} else
				AppUtils.logDebug("ZhuiDebug","NoSDCard");
		}
		// Long URLs are sent as a POST: a URL over 1000 characters with a '?' after index 0 is
		// split there. For example, a 1200-character URL with '?' at index 40 posts the 1159
		// characters after it to the first 40.
		if((url.indexOf("?")>0)&&(url.length()>1000)){
			result = requestJson(ctx, url.substring(0, url.indexOf("?")),
					url.substring(url.indexOf("?")+1), cacheSeconds, outCheckCache);
		} else
			result = requestJson(ctx, url, "", cacheSeconds, outCheckCache);
		return result;
	}

	/**
	 * Sends a GET when param is empty, and otherwise a form-encoded POST with param as the body. A
	 * 200 reply is parsed and returned. Any other code, a bad URL, a timeout, a JSON error or
	 * another exception ends the loop at once. Afterwards the cache is read if outCheckCache is
	 * set, and failing that the error text is thrown.
	 */
	private static JSONObject requestJson(Context ctx, String url,
			String param, int cacheSeconds, boolean outCheckCache)
			throws IOException, JSONException {
		JSONObject result = null;
		// Each call starts direct unless lastProxyUsed still holds from an earlier success.
		usingProxy=false;
		// System.setProperty is process-wide, so this also affects every other HttpURLConnection
		// user in the app.
		System.setProperty("http.keepAlive", "false");

		// count counts IOExceptions only; with the count <= 3 test, repeated IOExceptions give at
		// most four attempts.
		int count = 0;
		String error = "";
		boolean keepTrying = true;
		while (keepTrying) {
			try {
				// 接口的请求地址
				System.setProperty("java.net.preferIPv6Addresses", "false");
				AppUtils.logDebug("ZhuiDebug",
						"proxy:"+usingProxy+":retryCount:"+count+":GetJSONObject:" + url+":param:"+param);
				URL requestUrl = new URL(url);
				// 打开该URL连接
				HttpURLConnection connection=null;
				if ((usingProxy)||(lastProxyUsed)) {
					// Forcing usingProxy true here means a success copies it into lastProxyUsed.
					usingProxy=true;
					Log.d("ZhuiDebug", "尝试使用代理连接");
					connection = (HttpURLConnection) requestUrl
							.openConnection(new Proxy(Proxy.Type.HTTP,
									new InetSocketAddress(proxyHost, 80)));// 80
				}else
					 connection = (HttpURLConnection) requestUrl
							.openConnection();
				// 设置连接主机超时（单位：毫秒）
				connection.setConnectTimeout(timeoutMillis);
				// 设置从主机读取数据超时（单位：毫秒）
				connection.setReadTimeout(timeoutMillis);
				if (!param.equals("")) {
					// Post请求必须设置允许输出
					connection.setDoOutput(true);
					connection.setDoInput(true);// 开始输入流
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
				} else
					// 本站的接口一般用GET方式即可
					connection.setRequestMethod("GET");
				connection.setUseCaches(false);
				connection.setRequestProperty("Charset", "UTF-8");
				connection.setRequestProperty("Accept-Encoding", "gzip");
				// The body must be written before getResponseCode. writeBytes keeps only the low
				// byte of each char, so param is expected to be already URL-encoded ASCII.
				if (!param.equals("")) {
					DataOutputStream out = new DataOutputStream(
							connection.getOutputStream());
					out.writeBytes(param);
					out.flush();
					out.close();
				}
				AppUtils
						.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_EndLinkStart");
				// 调用HttpURLConnection对象的getResponseCode()方法可返回状态码
				connection.connect();
				int code = connection.getResponseCode();
				AppUtils
						.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");
				// 如果返回的状态码为200(HttpURLConnection.HTTP_OK)
				if (code == HttpURLConnection.HTTP_OK) {
					// Only a 200 reply records the route that worked.
					lastProxyUsed=usingProxy;
					InputStream in = connection.getInputStream();
					// 判断服务器端是否使用了GZIP 如果是，则用GZipInputStream对流进行包装
					String zip = connection.getContentEncoding();
					// Gzip was offered through Accept-Encoding, so the reply may be compressed; a
					// null header means an unencoded body.
					if (zip != null) {
						if (zip.equalsIgnoreCase("gzip")) {
							in = new GZIPInputStream(in);
						}
					}
					AppUtils
							.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_JSONStart");
					JsonReader jReader = new JsonReader(
							new InputStreamReader(in, "UTF-8"));
					result = jReader.readObject();
					AppUtils
							.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_JSONEnd");
					// Only a reply whose StatusInfo.Status is the string "1" is cached. If
					// StatusInfo exists but lacks Status, getString throws JSONException, and the
					// call ends in the cache fallback instead of returning.
					if ((cacheSeconds > 0) && (result.has("StatusInfo"))
							&& (result.getJSONObject("StatusInfo").getString("Status").equals("1"))) {
						// The key is rebuilt as url?param, so a split POST and the original long
						// GET URL share one cache file.
						String localCachePath = "ZHUI_JSONCACHE_"
								+ HashUtils.hash(param.equals("") ? url : url + "?" + param)
								+ ".json";

						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							String filePath = Environment
									.getExternalStorageDirectory().getPath()
									+ File.separatorChar
									+ "Android/data/"
									+ ctx.getPackageName()
									+ "/files/" + localCachePath;
							FileOutputStream fos;
							File file = null;// 被写的文件
							File directory = null;// 该文件所在的目录
							try {
								file = new File(filePath);
								directory = new File(filePath);
								// mkdirs on the parent creates the app's files directory on first
								// use; an existing file is overwritten because append is false.
								if (!file.exists()) {// 如果文件不存在，就要创建目录，创建文件
									directory.getParentFile().mkdirs();// 创建目录
									file.createNewFile();
								}
								fos = new FileOutputStream(file, false);// 准备向file中写数据
								fos.write(result.toString().getBytes("UTF-8"));// 写数据
								fos.close();
							} catch (Exception e) {
								// Write failures are only printed, and the parsed result is still
								// returned.
								e.printStackTrace();
							}

						}
					}
					in.close();
					connection.disconnect();
					return result;
				} else {
					// Any non-200 code ends the loop without a retry, with the code appended to
					// the message, e.g. a 404 reply gives a message ending in 404.
					error = ctx.getString(R.string.errorstring1)
							+ code;
					connection.disconnect();
					keepTrying = false;
				}
			} catch (MalformedURLException ex) {
				// MalformedURLException and SocketTimeoutException are subclasses of IOException
				// and must stay caught before it, or they would be retried.
				error = ctx.getString(R.string.errorstring2) + url;
				keepTrying = false;
			} catch (SocketTimeoutException ex) {
				AppUtils.logDebug("ZhuiNetworkError","SocketTimeoutException:"
						+ ex.getMessage()+",当前proxy："+usingProxy);
				error = ctx.getString(R.string.errorstring3);
				keepTrying = false;
				// A timeout also forgets the proxy, so the next call starts direct.
				lastProxyUsed=false;
			} catch (IOException ex) {
				AppUtils.logDebug("ZhuiNetworkError","IOException:"
						+ ex.getMessage());
				// Trace: a direct attempt fails with an unresolved host, giving count 1 and a
				// switch to the proxy. If the proxy attempt then fails with some other message,
				// count becomes 2 and the next attempt is direct again. The fourth IOException
				// sets count 4 and ends the loop.
				count = count + 1;
				if (count <= 3)
					keepTrying = true;
				else {
					error = ctx.getString(R.string.errorstring4);
					keepTrying = false;
				}
				// String.valueOf turns a null message into "null", which matches neither word. The
				// switch happens only from a direct attempt, so a failed proxy attempt returns to
				// direct.
				if (((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable")>=0)||(String.valueOf(ex.getMessage()).toLowerCase().indexOf("unresolved")>=0))&&(!usingProxy)) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					usingProxy=true;
				} else {
					if (usingProxy)
						usingProxy=false;
					lastProxyUsed=false;
				}
			} catch (JSONException ex) {
				// Parse errors are not retried; they go straight to the cache fallback.
				error = ctx.getString(R.string.errorstring5);
				ex.printStackTrace();
				keepTrying = false;
			} catch (Exception ex) {
				error = ctx.getString(R.string.errorstring6);
				ex.printStackTrace();
				keepTrying = false;
			}
		}

		// 网络失败时尝试读取未过期的本地缓存
		if (outCheckCache) {
			AppUtils.logDebug("ZhuiDebug", "NetWork Error:" + error);
			String localCachePath = "ZHUI_JSONCACHE_"
					+ HashUtils.hash(param.equals("") ? url : url + "?" + param)
					+ ".json";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String filePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ File.separatorChar
						+ "Android/data/"
						+ ctx.getPackageName()
						+ "/files/" + localCachePath;
				File f = new File(filePath);
				if (f.exists()) {
					long cacheAge = TimeUnit.MILLISECONDS
							.toSeconds(System.currentTimeMillis()
									- f.lastModified());
					// With cacheSeconds of 0 or less, no age passes this test, so the fallback
					// then always throws.
					if (cacheAge < cacheSeconds) {
						FileInputStream fis = new FileInputStream(f);
						JsonReader jReader = new JsonReader(
								new InputStreamReader(fis, "UTF-8"));
						result = jReader.readObject();
						fis.close();
						AppUtils.logDebug("ZhuiDebug",
								"Load From Cache,CacheTime:" + cacheAge);
						return result;
					}else
						AppUtils.logDebug("ZhuiDebug","Outof CahceTime:"+cacheAge);
				}
			} else
				AppUtils.logDebug("ZhuiDebug","NoSDCard");
		}
		// sneakyThrow lets this checked Exception leave a method that doesn't declare it; the
		// throw keyword spares the compiler from needing a return after it.
		throw sneakyThrow(new Exception(error));
	}

	/**
	 * Saves the body of a GET under filePath, adding an extension chosen from the Content-Type,
	 * and returns the final path. It uses the same retry and proxy loop as requestJson, with no
	 * cache, and every failure is thrown.
	 */
	public static String downloadImage(Context ctx, String imageUrl,
			String filePath) {
		usingProxy=false;
		System.setProperty("http.keepAlive", "false");
		AppUtils.logDebug("ZhuiDebug","DownloadImageToFile url = " + imageUrl);
		String contentType = "";
		String msg = "";
		boolean processing = true;
		int count = 0;
		while (processing) {
			try {
				URL requestUrl = new URL(imageUrl);
				HttpURLConnection conn;
				if ((usingProxy)||(lastProxyUsed)) {
					usingProxy=true;
					Log.d("ZhuiDebug", "尝试使用代理连接");
					conn = (HttpURLConnection) requestUrl
							.openConnection(new Proxy(Proxy.Type.HTTP,
									new InetSocketAddress(proxyHost, 80)));// 80
				}else
					 conn = (HttpURLConnection) requestUrl
							.openConnection();

				conn.setConnectTimeout(timeoutMillis);
				conn.setReadTimeout(timeoutMillis);// 超时
				conn.setRequestMethod("GET");
				conn.setUseCaches(false);
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestProperty("Accept-Encoding", "gzip");
				conn.connect();
				int code = conn.getResponseCode();
				// This is read before the status check. On a 200 reply with no Content-Type,
				// toLowerCase below throws NullPointerException, which the generic catch turns
				// into a failure.
				contentType = conn.getContentType();
				if (code == HttpURLConnection.HTTP_OK) {
					lastProxyUsed=usingProxy;
					InputStream inStream;
					inStream = conn.getInputStream();
					String zip = conn.getContentEncoding();
					if (zip != null) {
						if (zip.equalsIgnoreCase("gzip")) {
							inStream = new GZIPInputStream(inStream);
						}
					}
					// The match is on the type's ending, e.g. "image/png" adds ".png" and
					// "image/jpeg" adds ".jpeg"; an unlisted type such as "image/webp" adds
					// nothing.
					if (contentType.toLowerCase().endsWith("png")) {
						filePath = filePath + ".png";
					} else if (contentType.toLowerCase().endsWith("jpg")) {
						filePath = filePath + ".jpg";
					} else if (contentType.toLowerCase().endsWith("jpeg")) {
						filePath = filePath + ".jpeg";
					} else if (contentType.toLowerCase().endsWith("bmp")) {
						filePath = filePath + ".bmp";
					} else if (contentType.toLowerCase().endsWith("gif")) {
						filePath = filePath + ".gif";
					}
					File file = new File(filePath);
					// Any existing file at the final path is overwritten.
					FileOutputStream outputStream = new FileOutputStream(file);// 文件输出流
					// Copies in 5000-byte chunks until read returns -1 at the end of the stream.
					byte[] buffer = new byte[5000];
					int len;
					while ((len = inStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, len);
					}
					outputStream.flush();
					outputStream.close();
					inStream.close();
					conn.disconnect();
					return filePath;
				} else {
					msg = ctx.getString(R.string.errorstring1) + code;
					conn.disconnect();
					processing = false;
				}
			} catch (MalformedURLException ex) {
				msg = ctx.getString(R.string.errorstring2) + imageUrl;
				processing = false;
			} catch (SocketTimeoutException ex) {
				AppUtils.logDebug("ZhuiNetworkError","SocketTimeoutException:"
						+ ex.getMessage()+",当前proxy："+usingProxy);
				msg = ctx.getString(R.string.errorstring3);
				processing = false;
				lastProxyUsed=false;
			} catch (IOException ex) {
				AppUtils.logDebug("ZhuiNetworkError","IOException:"
						+ ex.getMessage());
				count = count + 1;
				if (count <= 3)
					processing = true;
				else {
					msg = ctx.getString(R.string.errorstring4);
					processing = false;
				}
				if (((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable")>=0)||(String.valueOf(ex.getMessage()).toLowerCase().indexOf("unresolved")>=0))&&(!usingProxy)) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					usingProxy=true;
				} else {
					if (usingProxy)
						usingProxy=false;
					lastProxyUsed=false;
				}
			} catch (Exception ex) {
				// Failures that are not IOExceptions end the loop at once, and the message
				// includes the exception's own text.
				msg = ctx.getString(R.string.errorstring6) + ex.getMessage();
				ex.printStackTrace();
				processing = false;
			}
		}
		throw sneakyThrow(new Exception(msg));
	}

	/**
	 * Downloads with Apache HttpClient, building a new DefaultHttpClient for each attempt, and
	 * copies the body into the caller's stream. It closes that stream on success but leaves it
	 * open when it throws.
	 */
	public static void fetchImageToStream(Context ctx, String imageUrl,
			FileOutputStream fos) {
		BufferedHttpEntity bufHttpEntity;
		InputStream inStream;
		usingProxy=false;
		System.setProperty("http.keepAlive", "false");
		AppUtils.logDebug("ZhuiDebug","ImageshowURL = " + imageUrl);
		boolean processing = true;
		String msg = "";
		int count = 0;
		while (processing) {
			try {
				HttpGet get = new HttpGet(imageUrl);
				HttpClient client = new DefaultHttpClient();
				if ((usingProxy)||(lastProxyUsed)) {
					usingProxy=true;
					HttpHost proxy = new HttpHost("10.0.0.172", 80);
					client.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
				}
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				// BufferedHttpEntity holds the body in memory, and this happens before the status
				// code is checked.
				bufHttpEntity = new BufferedHttpEntity(entity);
				inStream = bufHttpEntity.getContent();
				int statusCode = response.getStatusLine()
						.getStatusCode();

				// 根据返回的响应信息判断处理何种信息
				if (statusCode != HttpURLConnection.HTTP_OK) {
					// Unlike the other methods, this message carries no status code.
					msg = ctx.getString(R.string.errorstring1);
					processing = false;
				} else {
					byte[] buffer = new byte[5000];
					int len;
					// The copy stops on a read of 0 or -1.
					while ((len = inStream.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					fos.close();
					inStream.close();
					return;
				}
			} catch (MalformedURLException ex) {
				msg = ctx.getString(R.string.errorstring2) + imageUrl;
				processing = false;
			} catch (SocketTimeoutException ex) {
				AppUtils.logDebug("ZhuiNetworkError","SocketTimeoutException:"
						+ ex.getMessage()+",当前proxy："+usingProxy);
				msg = ctx.getString(R.string.errorstring3);
				processing = false;
				lastProxyUsed=false;
			} catch (IOException ex) {
				AppUtils.logDebug("ZhuiNetworkError","IOException:"
						+ ex.getMessage());
				count = count + 1;
				if (count <= 3)
					processing = true;
				else {
					msg = ctx.getString(R.string.errorstring4);
					processing = false;
				}
				if (((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable")>=0)||(String.valueOf(ex.getMessage()).toLowerCase().indexOf("unresolved")>=0))&&(!usingProxy)) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					usingProxy=true;
				} else {
					if (usingProxy)
						usingProxy=false;
					lastProxyUsed=false;
				}
			} catch (Exception ex) {
				msg = ctx.getString(R.string.errorstring6) + ex.getMessage();
				ex.printStackTrace();
				processing = false;
			}
		}
		throw sneakyThrow(new Exception(msg));
	}

	/**
	 * Decodes the image at imageUrl into a Bitmap. A non-200 reply returns null instead of
	 * throwing, and BitmapFactory.decodeStream also returns null for bytes it can't decode, so
	 * callers must check for null.
	 */
	public static Bitmap loadBitmap(Context ctx, String imageUrl) {
		Bitmap bitmap = null;
		System.setProperty("http.keepAlive", "false");
		usingProxy=false;
		boolean processing = true;
		String msg = "";
		int count = 0;
		while (processing) {
			try {
				HttpGet get = new HttpGet(imageUrl);
				HttpClient client = new DefaultHttpClient();
				if ((usingProxy)||(lastProxyUsed)) {
					usingProxy=true;
					HttpHost proxy = new HttpHost("10.0.0.172", 80);
					client.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
				}
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(
						entity);
				InputStream inStream = bufHttpEntity.getContent();
				int statusCode = response.getStatusLine()
						.getStatusCode();
				// 根据返回的响应信息判断处理何种信息
				if (statusCode != HttpURLConnection.HTTP_OK) {
					// This message is never thrown, because the code falls through and returns
					// null.
					msg= ctx.getString(R.string.errorstring1);
				} else {
					bitmap = BitmapFactory.decodeStream(inStream);
				}
				inStream.close();
				// The route is recorded even for a non-200 reply, since every completed exchange
				// reaches this line.
				lastProxyUsed=usingProxy;
				return bitmap;
			} catch (MalformedURLException ex) {
				msg = ctx.getString(R.string.errorstring2) + imageUrl;
				processing = false;
			} catch (SocketTimeoutException ex) {
				AppUtils.logDebug("ZhuiNetworkError","SocketTimeoutException:"
						+ ex.getMessage()+",当前proxy："+usingProxy);
				msg = ctx.getString(R.string.errorstring3);
				processing = false;
				lastProxyUsed=false;
			} catch (IOException ex) {
				AppUtils.logDebug("ZhuiNetworkError","IOException:"
						+ ex.getMessage());
				count = count + 1;
				if (count <= 3)
					processing = true;
				else {
					msg = ctx.getString(R.string.errorstring4);
					processing = false;
				}
				if (((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable")>=0)||(String.valueOf(ex.getMessage()).toLowerCase().indexOf("unresolved")>=0))&&(!usingProxy)) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					usingProxy=true;
				} else {
					if (usingProxy)
						usingProxy=false;
					lastProxyUsed=false;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// Unlike the other methods, this message doesn't come from a string resource.
				msg = "Exception ex：" + ex.getMessage();
				processing = false;
			}
		}
		throw sneakyThrow(new Exception(msg));
	}

	/**
	 * Posts params as text parts and each ActionArg as a file part, all in one multipart/form-data
	 * body, and returns the parsed JSON reply. It uses the shared retry and proxy loop, so each
	 * retry rebuilds and resends the whole body.
	 */
	public static JSONObject uploadMultipart(Context ctx, String actionUrl,
			String params, ActionArg[] argsArray) {
		// This string must not appear inside any part's content, or the server would split the
		// body there.
		String BOUNDARY = "7d4a6d158c9sf"; // 数据分隔线
		System.setProperty("http.keepAlive", "false");
		JSONObject result = null;
		usingProxy=false;
		String msg = "";
		boolean processing = true;
		int count = 0;
		while (processing) {
			try {
				URL requestUrl = new URL(actionUrl);
				HttpURLConnection conn;
				if ((usingProxy)||(lastProxyUsed)) {
					usingProxy=true;
					Log.d("ZhuiDebug", "尝试使用代理连接");
					AppUtils.logDebug("CheckNewService","ImageShow Proxy Mode");
					conn = (HttpURLConnection) requestUrl
							.openConnection(new Proxy(Proxy.Type.HTTP,
									new InetSocketAddress(proxyHost, 80)));// 80
				}
				else{
					AppUtils.logDebug("CheckNewService","ImageShow No Proxy Mode");
					conn = (HttpURLConnection) requestUrl.openConnection();
				}
			
				// Only a 120-second connect timeout is set here; unlike the timeoutMillis paths,
				// no read timeout is set.
				conn.setConnectTimeout(1000 * 120);
				conn.setDoInput(true);// 允许输入流
				conn.setDoOutput(true);// 允许输出流
				conn.setUseCaches(false); // 不允许使用缓存
				conn.setRequestMethod("POST"); // 请求方式
				conn.setRequestProperty("Connection", "Close");
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestProperty("Content-Type", "multipart/form-data"
						+ "; boundary=" + BOUNDARY);
				// All request properties must be set before connect; HttpURLConnection rejects
				// changes after that with IllegalStateException.
				conn.connect();

				StringBuilder sbStrings = new StringBuilder();
				// An '&'-separated item becomes a text part only if it splits into exactly two
				// pieces on '='. For example, "a=1&b&c=2=3&d=" yields only part a, since "d="
				// splits into one piece. Values are URL-decoded and names are used as they are.
				String[] values = params.split("&");
				for (String value : values) {
					String[] pair = value.split("=");
					if (pair.length == 2) {
						sbStrings.append("--" + BOUNDARY + "\r\n");
						sbStrings
								.append("Content-Disposition: form-data; name=\""
										+ pair[0] + "\"\r\n\r\n");
						sbStrings.append(URLDecoder.decode(pair[1], "UTF-8"));
						sbStrings.append("\r\n");
					}
				}

				DataOutputStream dos = new DataOutputStream(
						conn.getOutputStream());
				// getBytes() with no argument encodes the text parts in the platform default
				// charset.
				dos.write(sbStrings.toString().getBytes());
				for (ActionArg arg : argsArray) {
					dos.writeBytes("--" + BOUNDARY + "\r\n");
					// writeBytes drops the high byte of each char, so field names and content
					// types should be ASCII; the file name is URL-encoded first for that reason.
					dos.writeBytes("Content-Disposition: form-data;name=\""
							+ arg.fieldName + "\";filename=\""
							+ URLEncoder.encode(arg.fileName) + "\"\r\n");
					dos.writeBytes("Content-Type: " + arg.contentType + "\r\n\r\n");
					dos.write(arg.data, 0, arg.data.length);
					dos.writeBytes("\r\n");
				}
				// The boundary with a trailing '--' closes the body, and getResponseCode then
				// waits for the reply.
				dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
				dos.flush();
				dos.close();

				int responseCode = conn.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {// 读取收到的数据
					lastProxyUsed=usingProxy;
					InputStream is = conn.getInputStream();
					String zip = conn.getContentEncoding();
					if (zip != null) {
						if (zip.equalsIgnoreCase("gzip")) {
							is = new GZIPInputStream(is);
						}
					}
					JsonReader jReader = new JsonReader(new BufferedReader(
							new InputStreamReader(is, "UTF-8")));
					result = jReader.readObject();

					is.close();
					conn.disconnect();
					return result;
				} else {
					msg = ctx.getString(R.string.errorstring1) + responseCode;
					conn.disconnect();
					processing = false;
				}
			} catch (MalformedURLException ex) {
				msg = ctx.getString(R.string.errorstring2) + actionUrl;
				processing = false;
			} catch (SocketTimeoutException ex) {
				msg = ctx.getString(R.string.errorstring3);
				processing = false;
				lastProxyUsed=false;
			} catch (IOException ex) {
				count = count + 1;
				if (count <= 3)
					processing = true;
				else {
					msg = ctx.getString(R.string.errorstring4);
					processing = false;
				}
				if (((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable")>=0)||(String.valueOf(ex.getMessage()).toLowerCase().indexOf("unresolved")>=0))&&(!usingProxy)) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					usingProxy=true;
				} else {
					if (usingProxy)
						usingProxy=false;
					lastProxyUsed=false;
				}
			} catch (JSONException ex) {
				msg = ctx.getString(R.string.errorstring5) + ex.getMessage();
				ex.printStackTrace();
				processing = false;
			} catch (Exception ex) {
				msg = ctx.getString(R.string.errorstring6) + ex.getMessage();
				ex.printStackTrace();
				processing = false;
			}
		}
		throw sneakyThrow(new Exception(msg));
	}

	// 抛出受检异常而无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the original Throwable is rethrown unchanged.
		// Callers leave T to be inferred, which the compiler takes as RuntimeException, so they
		// need no throws clause.
		throw (T) thrown;
	}
}
