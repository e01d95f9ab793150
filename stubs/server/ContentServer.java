/*
 * Stand-in for the app-builder platform's content server (string ApiURL, http://127.0.0.1:8765),
 * which cannot be had. It answers the endpoints the app calls (/content, /action, /passport, /pay,
 * /apns, /utility) in the JSON shape the app's parsers read, computed from a data folder
 * (stubs/server/data: one JSON file per kind of data, images and pages in files/). Users, form
 * submissions, shares, orders, push tokens and usage records are kept in memory. It listens on 127.0.0.1 only and
 * makes no outgoing connection.
 * Start: java -cp <classes>:<android-all jar> server.ContentServer stubs/server/data [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ContentServer {
	private final File dir;
	private final String base;
	private final Map<String, Object> data = new HashMap<String, Object>();
	private final Map<String, String> passwords = new LinkedHashMap<String, String>(); // user name -> password
	private final Map<String, String> logins = new HashMap<String, String>(); // login string -> user name
	private final Map<String, String> pushTokens = new HashMap<String, String>(); // push token -> user name
	private final List<Map<String, String>> submissions = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
	private final Map<String, Integer> shakes = new HashMap<String, Integer>();
	private final List<JSONArray> stats = new ArrayList<JSONArray>(); // usage records sent by the app (AnalyticsType 2)
	private final Random random = new Random();

	private ContentServer(File dir, int port) throws IOException, JSONException {
		this.dir = dir;
		this.base = "http://127.0.0.1:" + port;
		File[] files = dir.listFiles();
		if (files == null)
			throw new IOException("no data folder: " + dir.getAbsolutePath());
		for (File f : files)
			if (f.getName().endsWith(".json"))
				data.put(f.getName().replace(".json", ""), new JSONTokener(
						new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).nextValue());
		JSONArray users = array("users");
		for (int i = 0; i < users.length(); i++)
			passwords.put(users.getJSONObject(i).getString("UserName"), users.getJSONObject(i).getString("PassWord"));
	}

	/** Starts the server on 127.0.0.1:port with the given data folder; returns false, starting nothing, when the port already answers. */
	public static synchronized boolean start(int port, File dataDir) throws IOException {
		try (Socket probe = new Socket()) {
			probe.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500);
			return false;
		} catch (IOException notRunning) {
			// nobody answers: start
		}
		ContentServer content;
		try {
			content = new ContentServer(dataDir, port);
		} catch (JSONException e) {
			throw new IOException("bad data in " + dataDir + ": " + e.getMessage(), e);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", content::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return true;
	}

	public static void main(String[] args) throws IOException {
		File dataDir = new File(args.length > 0 ? args[0] : "stubs/server/data");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
		System.out.println(start(port, dataDir) ? "Content server on http://127.0.0.1:" + port + " serving " + dataDir
				: "Port " + port + " already answers; not started");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = params(ex);
			if (path.startsWith("/files/")) {
				file(ex, path.substring(7));
				return;
			}
			String name = path.toLowerCase().replaceFirst("\\.(json|ashx)$", "");
			if (name.equals("/utility/imageshow")) {
				file(ex, q.getOrDefault("U", "").replaceFirst("^.*[?&]U=", "").replaceFirst("[?#].*$", "")); // an ImageShow address in U: its own U
				return;
			}
			JSONObject reply;
			synchronized (this) {
				reply = reply(name, q);
			}
			if (reply == null)
				send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
			else
				send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject reply(String name, Map<String, String> q) throws JSONException {
		String actionId = q.getOrDefault("ActionID", ""), sourceId = q.getOrDefault("SourceID", "");
		String user = logins.get(q.getOrDefault("EncryptUserInfo", ""));
		JSONObject r;
		switch (name) {
		case "/content/zidlist":
			return ok(copy(object("home")), "");
		case "/content/ziditems":
			JSONArray zones = object("home").getJSONArray("Items");
			for (int i = 0; i < zones.length(); i++)
				if (String.valueOf(zones.getJSONObject(i).optInt("ZID")).equals(q.get("ZID")))
					return ok(copy(zones.getJSONObject(i)), "");
			return fail("Unknown zone " + q.get("ZID"));
		case "/content/zactionitem":
			r = find("actionitems", q.get("ID"), null);
			return r == null ? fail("Unknown action item " + q.get("ID")) : ok(new JSONObject().put("ActionItem", r), "");
		case "/content/dynapage":
			r = find("dynapages", q.get("DynaID"), null);
			return r == null ? fail("Unknown page " + q.get("DynaID")) : ok(r, "");
		case "/content/list":
			r = find("lists", actionId, sourceId);
			if (r == null)
				return fail("Unknown list " + actionId);
			int ui = num(q, "UIControl", 0), size = num(q, "PageSize", r.optInt("PageSize", 10));
			r.remove("PageSize");
			if (ui == 11 || ui == 12 || ui == 18 || ui == 19) { // shake: each shake brings the next item
				int n = shakes.getOrDefault(actionId, 0);
				shakes.put(actionId, n + 1);
				return ok(page(r, "CItems", n % Math.max(1, r.optJSONArray("CItems") == null ? 1 : r.getJSONArray("CItems").length()) + 1, 1), "");
			}
			return ok(page(r, "CItems", num(q, "CurrentPage", 1), size), "");
		case "/content/show":
			r = find("pages", actionId, sourceId);
			return r == null ? fail("Unknown page " + actionId) : ok(page(r, "Items", num(q, "CurrentPage", 1), num(q, "PageSize", 9999999)), "");
		case "/action/show":
			r = find("forms", actionId, sourceId);
			return r == null ? fail("Unknown form " + actionId) : ok(r, "");
		case "/action/result":
			return result(actionId, q);
		case "/action/catalog":
			JSONObject catalog = object("catalogs").optJSONObject(q.getOrDefault("CataLogID", ""));
			JSONArray choices = catalog == null ? null : catalog.optJSONArray(q.getOrDefault("CataValue", ""));
			return choices == null ? fail("Unknown choice " + q.get("CataLogID") + "=" + q.get("CataValue"))
					: ok(new JSONObject().put("Items", choices), "");
		case "/content/newcheck":
			return newCheck(num(q, "LastID", 0));
		case "/utility/notify":
			return notify(num(q, "LastID", 0), num(q, "PageSize", 10));
		case "/content/share2aiidnew":
			return share(q);
		case "/content/share2actionitem":
			int aiid = num(q, "AIID", 0);
			return aiid < 1 || aiid > shares.size() ? fail("Unknown share " + q.get("AIID"))
					: ok(new JSONObject().put("ActionItem", shares.get(aiid - 1).get("ActionItem")), "");
		case "/passport/userlogin":
			String name0 = q.getOrDefault("u", "");
			return !name0.isEmpty() && q.getOrDefault("p", "").equals(passwords.get(name0))
					? ok(login(name0), "Welcome, " + name0) : fail("Wrong user name or password");
		case "/passport/userreg":
			return register(q.getOrDefault("UserName", ""), q.getOrDefault("PassWord", ""));
		case "/passport/userregauto":
			int g = passwords.size();
			while (passwords.containsKey("guest" + ++g))
				;
			String guest = "guest" + g, password = String.valueOf(100000 + random.nextInt(900000));
			passwords.put(guest, password);
			return ok(login(guest).put("UserName", guest).put("PassWord", password), "Registered as " + guest);
		case "/passport/userpswedit":
			if (user == null)
				return fail("Please log in first");
			if (!q.getOrDefault("OldPassWord", "").equals(passwords.get(user)))
				return fail("Wrong password");
			if (q.getOrDefault("NewPassWord", "").isEmpty())
				return fail("The new password is missing");
			passwords.put(user, q.get("NewPassWord"));
			return ok(new JSONObject(), "Password changed");
		case "/passport/usernameedit":
			String newName = q.getOrDefault("NewUserName", "");
			if (user == null)
				return fail("Please log in first");
			if (!q.getOrDefault("PassWord", "").equals(passwords.get(user)))
				return fail("Wrong password");
			if (newName.isEmpty() || passwords.containsKey(newName))
				return fail(newName.isEmpty() ? "The new user name is missing" : "The user name " + newName + " is taken");
			passwords.put(newName, passwords.remove(user));
			logins.replaceAll((k, v) -> v.equals(user) ? newName : v);
			return ok(login(newName), "User name changed to " + newName);
		case "/pay/payget":
			r = find("pay", actionId, sourceId);
			int payType = num(q, "PayType", 0);
			if (r == null || (payType != 1 && payType != 2))
				return fail(r == null ? "Unknown item " + actionId : "Unknown pay type " + payType);
			String orderNo = String.valueOf(10001 + orders.size());
			orders.add(map("OrderNO", orderNo, "ActionID", actionId, "SourceID", sourceId, "User", user, "PayType", String.valueOf(payType), "Paid", "false"));
			r.put("OrderNO", orderNo).put("PayType", payType).put("OrderInfo", payType == 2 ? orderNo
					: "out_trade_no=\"" + orderNo + "\"&subject=\"" + r.optString("Subject") + "\"&total_fee=\"" + r.optString("Fee") + "\"");
			return ok(r, "");
		case "/apns/bind":
			if (q.getOrDefault("TOKEN", "").isEmpty())
				return fail("The push token is missing");
			pushTokens.put(q.get("TOKEN"), user == null ? "" : user);
			return ok(new JSONObject(), "Bound");
		case "/utility/stats":
			JSONArray records = new JSONArray(q.getOrDefault("Records", "[]"));
			if (records.length() == 0)
				return fail("No records");
			stats.add(records);
			return ok(new JSONObject(), records.length() + " records stored");
		default:
			return null;
		}
	}

	/** Form submission: required fields of the form checked, stored, answered with the action's message. */
	private JSONObject result(String actionId, Map<String, String> q) throws JSONException {
		JSONObject action = find("results", actionId, null);
		if (action == null)
			return fail("Unknown action " + actionId);
		JSONObject form = find("forms", action.optString("Form"), null);
		JSONArray items = form == null ? new JSONArray() : form.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (!item.optBoolean("TextAllowEmpty", true) && q.getOrDefault(item.getString("ID"), "").trim().isEmpty())
				return fail(item.optString("Description", item.getString("ID")) + " is missing");
		}
		submissions.add(new HashMap<String, String>(q));
		String message = action.optString("Message").replace("{No}", String.valueOf(submissions.size()));
		for (Map.Entry<String, String> e : q.entrySet())
			message = message.replace("{" + e.getKey() + "}", e.getValue());
		JSONObject r = new JSONObject();
		if (action.has("ActionItems"))
			r.put("ActionItems", action.getJSONArray("ActionItems"));
		return ok(r, message);
	}

	/** Stores what is shared and answers the share form, filled for it. */
	private JSONObject share(Map<String, String> q) throws JSONException {
		if (q.getOrDefault("ActionItem", "").isEmpty())
			return fail("Nothing to share");
		shares.add(map("ActionItem", q.get("ActionItem"), "title", q.get("title"), "sharetype", q.get("sharetype"),
				"imgurl", q.get("imgurl"), "description", q.get("description")));
		String aiid = String.valueOf(shares.size());
		JSONObject form = find("forms", "share", null);
		form.put("URL", base + "/files/share.html?AIID=" + aiid).put("Description", q.getOrDefault("description", ""));
		JSONArray items = form.getJSONArray("Items"), actions = form.getJSONArray("ActionItems");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getString("TYPE").equals("IMG"))
				item.put("Hint", q.getOrDefault("imgurl", ""));
			else if (item.getString("TYPE").equals("TEXTAREA"))
				item.put("DefaultValue", q.getOrDefault("title", ""));
		}
		for (int i = 0; i < actions.length(); i++)
			actions.getJSONObject(i).put("SourceID", aiid);
		return ok(form, "");
	}

	private JSONObject newCheck(long lastId) throws JSONException {
		JSONArray all = array("newcheck");
		JSONObject newest = null;
		int count = 0;
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getLong("ID") > lastId) {
				count++;
				if (newest == null || all.getJSONObject(i).getLong("ID") > newest.getLong("ID"))
					newest = all.getJSONObject(i);
			}
		JSONObject r = new JSONObject().put("NewCount", count).put("NewLastID", String.valueOf(newest == null ? lastId : newest.getLong("ID")));
		if (newest != null)
			r.put("NewContent", newest.optString("Content")).put("ZhuiType", newest.optInt("ZhuiType")).put("ZhuiID", newest.optInt("ZhuiID"));
		return ok(r, "");
	}

	private JSONObject notify(long lastId, int size) throws JSONException {
		JSONArray all = array("notify"), newer = new JSONArray();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getLong("NotifyID") > lastId)
				found.add(all.getJSONObject(i));
		found.sort((a, b) -> Long.compare(b.optLong("NotifyID"), a.optLong("NotifyID")));
		for (JSONObject o : found)
			newer.put(o);
		JSONObject r = new JSONObject().put("NewLastID", found.isEmpty() ? lastId : found.get(0).getLong("NotifyID")).put("Items", newer);
		return ok(page(r, "Items", 1, size), "");
	}

	private JSONObject register(String name, String password) throws JSONException {
		if (name.isEmpty() || password.isEmpty())
			return fail(name.isEmpty() ? "The user name is missing" : "The password is missing");
		if (passwords.containsKey(name))
			return fail("The user name " + name + " is taken");
		passwords.put(name, password);
		return ok(login(name), "Registered as " + name);
	}

	/** A new login string for the user; the app sends it back as EncryptUserInfo. */
	private JSONObject login(String name) throws JSONException {
		String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(logins.size());
		logins.put(token, name);
		return new JSONObject().put("LoginStr", token);
	}

	/** Cuts r[key] to the page asked for and adds the PageInfo. */
	private static JSONObject page(JSONObject r, String key, int page, int size) throws JSONException {
		JSONArray all = r.optJSONArray(key), cut = new JSONArray();
		int n = all == null ? 0 : all.length();
		page = Math.max(page, 1);
		size = Math.max(size, 1);
		for (long i = (long) (page - 1) * size; i < n && i < (long) page * size; i++)
			cut.put(all.get((int) i));
		if (all != null)
			r.put(key, cut);
		return r.put("PageInfo", new JSONObject().put("CurrentPage", page).put("TotalPages", Math.max(1, (n + size - 1) / size))
				.put("PageSize", size).put("TotalCounts", n));
	}

	private static JSONObject ok(JSONObject r, String message) throws JSONException {
		return r.put("StatusInfo", status(true, message));
	}

	private static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("StatusInfo", status(false, message));
	}

	private static JSONObject status(boolean ok, String message) throws JSONException {
		return new JSONObject().put("Status", ok ? "1" : "0").put("ReturnCode", message).put("ErrorDetailCode", ok ? "0" : "1")
				.put("Version", 1).put("NoRetry", !ok);
	}

	/** A copy of data[section]["id:sub"], else of data[section]["id"]; null when neither is there. */
	private JSONObject find(String section, String id, String sub) throws JSONException {
		JSONObject all = object(section);
		JSONObject o = sub != null && !sub.isEmpty() ? all.optJSONObject(id + ":" + sub) : null;
		if (o == null && id != null)
			o = all.optJSONObject(id);
		return o == null ? null : copy(o);
	}

	private JSONObject object(String section) {
		return data.get(section) instanceof JSONObject ? (JSONObject) data.get(section) : new JSONObject();
	}

	private JSONArray array(String section) {
		return data.get(section) instanceof JSONArray ? (JSONArray) data.get(section) : new JSONArray();
	}

	private static JSONObject copy(JSONObject o) throws JSONException {
		return new JSONObject(o.toString());
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		return m;
	}

	private static int num(Map<String, String> q, String key, int def) {
		try {
			return Integer.parseInt(q.get(key).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** Query and body parameters (form-urlencoded or multipart); a later non-empty value wins. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		decode(q, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type);
		if (type.startsWith("multipart/form-data") && boundary.find()) {
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
				int split = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"(;\\s*filename=\"([^\"]*)\")?").matcher(split < 0 ? "" : part.substring(0, split));
				if (!name.find())
					continue;
				String value = part.substring(split + 4).replaceFirst("\r\n$", "");
				put(q, name.group(1), name.group(3) != null ? URLDecoder.decode(name.group(3), "UTF-8") + " (" + value.length() + " bytes)"
						: new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		} else
			decode(q, new String(body, StandardCharsets.UTF_8));
		return q;
	}

	private static void decode(Map<String, String> q, String raw) {
		if (raw == null)
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0)
				continue;
			String value = pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, "UTF-8");
			} catch (IllegalArgumentException | IOException e) {
				// not encoded: keep as sent
			}
			put(q, pair.substring(0, eq), value);
		}
	}

	private static void put(Map<String, String> q, String key, String value) {
		if (!value.isEmpty() || !q.containsKey(key))
			q.put(key, value);
	}

	/** A file of the data folder's files/ (by its last path segment only). */
	private void file(HttpExchange ex, String name) throws IOException {
		File f = new File(new File(dir, "files"), name.substring(name.lastIndexOf('/') + 1));
		if (name.isEmpty() || !f.isFile()) {
			send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String n = f.getName().toLowerCase();
		send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".html") ? "text/html; charset=utf-8"
				: n.endsWith(".wav") ? "audio/wav" : "application/octet-stream", Files.readAllBytes(f.toPath()));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
		if (accept != null && accept.contains("gzip")) {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
				gz.write(body);
			}
			body = zipped.toByteArray();
			ex.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
		ex.close();
	}
}
