// Stands in for the app's own backend: the in-memory state of the stand-in server (accounts,
// profiles, jobs, companies, social data, points), loaded from stubs/server/seed.json at start.
package com.evberio.stub.server;

import com.evberio.stub.server.BackendServer.ApiError;
import com.evberio.stub.server.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * All state of the stand-in server. Records are Gson JsonObjects whose keys are the field names the
 * app's entity classes use, plus a few server-only keys (password, token, openId, …) that the
 * answers leave out. Callers hold the store's monitor.
 */
final class Store {
	final String baseUrl;
	JsonObject seed = new JsonObject();
	private XmppServer xmpp;
	private final Random random = new Random();
	private long nextId = 1000;
	private long clock;
	long lastRequestTime;

	final Map<Long, JsonObject> users = new LinkedHashMap<Long, JsonObject>();
	final Map<String, String> verifyCodes = new HashMap<String, String>();
	final Map<Long, JsonObject> companies = new LinkedHashMap<Long, JsonObject>();
	final Map<Long, JsonObject> jobs = new LinkedHashMap<Long, JsonObject>();
	/** {userId, jobId, time, status} */
	final List<JsonObject> applications = new ArrayList<JsonObject>();
	/** {userId, jobId, time} */
	final List<JsonObject> collections = new ArrayList<JsonObject>();
	final List<JsonObject> footprints = new ArrayList<JsonObject>();
	/** "userId:jobId" */
	final List<String> dings = new ArrayList<String>();
	/** {userId, companyId, time} */
	final List<JsonObject> attentions = new ArrayList<JsonObject>();
	/** {commentId, companyId, userId, anonymous, salaryScore, …, commentContent, commentTime, likes:[userId]} */
	final List<JsonObject> comments = new ArrayList<JsonObject>();
	/** key "owner:friend" → {remark, updateTime, deleted} */
	final Map<String, JsonObject> friends = new LinkedHashMap<String, JsonObject>();
	/** {fromId, toId, requestDesc, status (1 pending, 2 accepted), updateTime} */
	final List<JsonObject> friendRequests = new ArrayList<JsonObject>();
	/** key "owner:target" → time blocked */
	final Map<String, Long> blacklist = new LinkedHashMap<String, Long>();
	final Map<Long, JsonObject> groups = new LinkedHashMap<Long, JsonObject>();
	/** mucId → userId → {joinTime, updateTime, deleted} */
	final Map<Long, Map<Long, JsonObject>> groupMembers = new HashMap<Long, Map<Long, JsonObject>>();
	final Map<Long, JsonObject> asks = new LinkedHashMap<Long, JsonObject>();
	final Map<Long, JsonObject> responds = new LinkedHashMap<Long, JsonObject>();
	/** {userId, intentionId, addressId, typeId, salaryId, other, expireTime, enabled} */
	final Map<Long, JsonObject> intentions = new LinkedHashMap<Long, JsonObject>();
	/** {userId, pointType (1 earned, 2 spent), content, time, point, commodityId} */
	final List<JsonObject> points = new ArrayList<JsonObject>();
	/** {userId, commodityId, time} */
	final List<JsonObject> commodityExchanges = new ArrayList<JsonObject>();
	/** {userId, exchangeTime, money} */
	final List<JsonObject> moneyExchanges = new ArrayList<JsonObject>();
	/** {inviterId, friendId, inviteTime} */
	final List<JsonObject> invites = new ArrayList<JsonObject>();
	/** feedback, job error reports, ask reports, shares, install data: kept for inspection */
	final List<JsonObject> records = new ArrayList<JsonObject>();
	final Map<String, Upload> uploads = new LinkedHashMap<String, Upload>();
	/** imageId → {imgUrl, imgThumbUrl} */
	final Map<String, JsonObject> images = new HashMap<String, JsonObject>();

	Store(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	// ------------------------------------------------------------------ seed

	void loadSeed(File file) throws IOException {
		if (!file.isFile()) {
			System.out.println("[backend] no seed file at " + file.getAbsolutePath());
			return;
		}
		Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			seed = absolutize(JsonParser.parseReader(in)).getAsJsonObject();
		} finally {
			in.close();
		}
		for (JsonElement e : arr(seed, "companies")) {
			JsonObject c = e.getAsJsonObject();
			companies.put(c.get("companyId").getAsLong(), c);
		}
		for (JsonElement e : arr(seed, "jobs")) {
			JsonObject j = e.getAsJsonObject();
			if (!j.has("publishTime")) {
				j.addProperty("publishTime", System.currentTimeMillis() - 86400000L * (j.get("jobId").getAsLong() % 7));
			}
			if (!j.has("expireTime")) {
				j.addProperty("expireTime", j.get("publishTime").getAsLong() + 30L * 86400000L);
			}
			jobs.put(j.get("jobId").getAsLong(), j);
		}
		for (JsonElement e : arr(seed, "users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.has("plainPassword")) {
				u.addProperty("password", md5(u.get("plainPassword").getAsString()));
				u.remove("plainPassword");
			}
			if (!u.has("registerTime")) {
				u.addProperty("registerTime", System.currentTimeMillis() - 30L * 86400000L);
			}
			u.addProperty("lastActive", System.currentTimeMillis());
			users.put(u.get("userId").getAsLong(), u);
			nextId = Math.max(nextId, u.get("userId").getAsLong() + 1);
		}
		for (JsonElement e : arr(seed, "invites")) {
			JsonObject i = e.getAsJsonObject();
			if (!i.has("inviteTime")) {
				i.addProperty("inviteTime", System.currentTimeMillis() - 10L * 86400000L);
			}
			invites.add(i);
		}
		for (JsonElement e : arr(seed, "intentions")) {
			JsonObject i = e.getAsJsonObject();
			intentions.put(i.get("intentionId").getAsLong(), i);
		}
		for (JsonElement e : arr(seed, "friends")) {
			JsonArray pair = e.getAsJsonArray();
			befriend(pair.get(0).getAsLong(), pair.get(1).getAsLong());
		}
		System.out.println("[backend] seed: " + companies.size() + " companies, " + jobs.size() + " jobs, "
				+ users.size() + " users");
	}

	/** Seed strings starting with "/seed/" or "/pic/" become URLs on this server. */
	private JsonElement absolutize(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
				en.setValue(absolutize(en.getValue()));
			}
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) {
				a.set(i, absolutize(a.get(i)));
			}
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			String s = e.getAsString();
			if (s.startsWith("/seed/") || s.startsWith("/pic/") || s.startsWith("/share")) {
				return new JsonPrimitive(baseUrl + s);
			}
		}
		return e;
	}

	void setXmpp(XmppServer x) {
		this.xmpp = x;
		if (x != null) {
			for (JsonObject u : users.values()) {
				xmppAccount(u);
			}
			for (String key : friends.keySet()) {
				String[] ids = key.split(":");
				if (isFriend(Long.parseLong(ids[0]), Long.parseLong(ids[1]))) {
					xmppContacts(Long.parseLong(ids[0]), Long.parseLong(ids[1]));
				}
			}
		}
	}

	// ------------------------------------------------------------------ XMPP coupling

	/** Creates (or re-sets the password of) the XMPP account the app logs in to: userId / md5 password. */
	void xmppAccount(JsonObject u) {
		if (xmpp != null) {
			try {
				xmpp.addUser(String.valueOf(u.get("userId").getAsLong()), str(u, "password"));
			} catch (RuntimeException e) {
				System.out.println("[backend] xmpp account " + u.get("userId") + ": " + e.getMessage());
			}
		}
	}

	/** Friends may send each other chat IQs. */
	void xmppContacts(long a, long b) {
		if (xmpp != null) {
			try {
				xmpp.makeContacts(String.valueOf(a), String.valueOf(b));
			} catch (RuntimeException e) {
				System.out.println("[backend] xmpp contacts " + a + "/" + b + ": " + e.getMessage());
			}
		}
	}

	void xmppGroup(long mucId, List<Long> members) {
		if (xmpp != null) {
			List<String> ids = new ArrayList<String>();
			for (Long m : members) {
				ids.add(String.valueOf(m));
			}
			xmpp.setGroupMembers(String.valueOf(mucId), ids);
		}
	}

	/** Pushes a notice to a user; a user who is not logged in to XMPP misses it (logged). */
	void push(long toUserId, String namespace, String actionType, JsonObject data) {
		System.out.println("[backend] push to " + toUserId + " " + namespace + " " + actionType + " " + data);
		if (xmpp != null) {
			try {
				xmpp.pushJson(String.valueOf(toUserId), namespace, actionType, data.toString());
			} catch (RuntimeException e) {
				System.out.println("[backend] push to " + toUserId + " not delivered: " + e.getMessage());
			}
		}
	}

	// ------------------------------------------------------------------ ids, time, auth

	long newId() {
		return ++nextId;
	}

	/** A strictly increasing millisecond clock, used for sync cursors ("time"). */
	long now() {
		long t = System.currentTimeMillis();
		clock = t > clock ? t : clock + 1;
		return clock;
	}

	/** The logged-in user named by the token and userId params, or error 20001. */
	JsonObject auth(Req r) throws ApiError {
		JsonObject u = optUser(r);
		if (u == null) {
			throw new ApiError("20001", "请先登录");
		}
		return u;
	}

	JsonObject optUser(Req r) {
		String token = r.p("token");
		if (token == null || token.length() == 0) {
			return null;
		}
		long id = r.l("userId", -1);
		JsonObject u = users.get(id);
		if (u == null) {
			for (JsonObject x : users.values()) {
				if (token.equals(str(x, "token"))) {
					u = x;
				}
			}
		}
		if (u == null || !token.equals(str(u, "token"))) {
			return null;
		}
		u.addProperty("lastActive", System.currentTimeMillis());
		if (r.p("lon") != null && r.d("lon", 0) != 0) {
			u.addProperty("lon", r.d("lon", 0));
			u.addProperty("lat", r.d("lat", 0));
		}
		return u;
	}

	JsonObject userByAccount(String account) {
		for (JsonObject u : users.values()) {
			if (account != null && account.equals(str(u, "account"))) {
				return u;
			}
		}
		return null;
	}

	String newVerifyCode(String phone) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		verifyCodes.put(phone, code);
		System.out.println("[backend] verify code for " + phone + ": " + code);
		return code;
	}

	void checkVerifyCode(String phone, String code) throws ApiError {
		String want = verifyCodes.get(phone);
		if (want == null || !want.equals(code)) {
			throw new ApiError("20010", "验证码错误");
		}
		verifyCodes.remove(phone);
	}

	String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	// ------------------------------------------------------------------ uploads

	static final class Upload {
		final String filename;
		final String contentType;
		final byte[] bytes;

		Upload(String filename, String contentType, byte[] bytes) {
			this.filename = filename;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	/** Stores the bytes and returns the URL that serves them back. */
	String saveUpload(Upload up) {
		String ext = "";
		if (up.filename != null && up.filename.lastIndexOf('.') >= 0) {
			ext = up.filename.substring(up.filename.lastIndexOf('.'));
		}
		String type = up.contentType;
		if (type == null || type.startsWith("application/octet-stream")) {
			String e = ext.toLowerCase();
			type = e.equals(".png") ? "image/png" : e.equals(".jpg") || e.equals(".jpeg") ? "image/jpeg"
					: e.equals(".amr") ? "audio/amr" : "application/octet-stream";
		}
		String name = newId() + ext;
		uploads.put(name, new Upload(up.filename, type, up.bytes));
		return baseUrl + "/files/" + name;
	}

	static byte[] placeholderPng(String path) {
		try {
			BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			int rgb = 0x3366cc ^ (path.hashCode() & 0x7f7f7f);
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {
					img.setRGB(x, y, rgb);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			return new byte[0];
		}
	}

	// ------------------------------------------------------------------ paging

	/** One page of a list: the items and the Page object {totalPages,totalCount,cutCount}. */
	static final class Paged {
		final JsonArray values = new JsonArray();
		final JsonObject page = new JsonObject();

		JsonObject result() {
			JsonObject o = new JsonObject();
			o.add("page", page);
			o.add("values", values);
			return o;
		}
	}

	/** pageNo counts from 1; cutCount is the number of items up to the end of this page. */
	static Paged page(List<? extends JsonElement> all, int pageNo, int pageSize) {
		if (pageSize <= 0) {
			pageSize = 10;
		}
		if (pageNo <= 0) {
			pageNo = 1;
		}
		Paged p = new Paged();
		int from = (pageNo - 1) * pageSize;
		int to = Math.min(all.size(), from + pageSize);
		for (int i = from; i < to; i++) {
			p.values.add(all.get(i));
		}
		p.page.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
		p.page.addProperty("totalCount", all.size());
		p.page.addProperty("cutCount", Math.max(from, to));
		return p;
	}

	// ------------------------------------------------------------------ JSON helpers

	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			put(o, (String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static void put(JsonObject o, String k, Object v) {
		if (v == null) {
			o.add(k, com.google.gson.JsonNull.INSTANCE);
		} else if (v instanceof JsonElement) {
			o.add(k, (JsonElement) v);
		} else if (v instanceof Number) {
			o.addProperty(k, (Number) v);
		} else if (v instanceof Boolean) {
			o.addProperty(k, (Boolean) v);
		} else {
			o.addProperty(k, v.toString());
		}
	}

	/** A copy of the given keys of src (absent keys are left out). */
	static JsonObject pick(JsonObject src, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) {
			if (src.has(k)) {
				o.add(k, src.get(k).deepCopy());
			}
		}
		return o;
	}

	/** Sets each unset text field of o to "" (the app joins some of them and would show "null"). */
	static JsonObject texts(JsonObject o, String... keys) {
		for (String k : keys) {
			if (str(o, k) == null) {
				o.addProperty(k, "");
			}
		}
		return o;
	}

	static JsonArray arr(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static String str(JsonObject o, String k, String def) {
		String s = str(o, k);
		return s == null ? def : s;
	}

	static int num(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		try {
			return e == null || e.isJsonNull() ? 0 : e.getAsInt();
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	static long lng(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		try {
			return e == null || e.isJsonNull() ? 0 : e.getAsLong();
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	static double dbl(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		try {
			return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	static boolean empty(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}

	static String md5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] d = md.digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String formatTime(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
	}

	static String day(long t) {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(t));
	}

	/** A name from a seed list [{id,name}] ("cities", "educations", "salaries", "workTypes"). */
	String nameOf(String list, long id) {
		for (JsonElement e : arr(seed, list)) {
			if (lng(e.getAsJsonObject(), "id") == id) {
				return str(e.getAsJsonObject(), "name");
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ geography

	/** Distance in km between two points, or -1 when either is unknown (0,0). */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		if ((lat1 == 0 && lon1 == 0) || (lat2 == 0 && lon2 == 0)) {
			return -1;
		}
		double r = 6371.0;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static String distanceText(double km) {
		if (km < 0) {
			return "";
		}
		if (km < 1) {
			return (int) Math.round(km * 1000) + "m";
		}
		return String.format("%.1fkm", km);
	}

	/** The request's lat/lon, falling back to the user's last known position. */
	static double[] position(Req r, JsonObject user) {
		double lat = r.d("lat", 0);
		double lon = r.d("lon", 0);
		if (lat == 0 && lon == 0 && user != null) {
			lat = dbl(user, "lat");
			lon = dbl(user, "lon");
		}
		return new double[] { lat, lon };
	}

	// ------------------------------------------------------------------ users

	JsonObject user(long id) throws ApiError {
		JsonObject u = users.get(id);
		if (u == null) {
			throw new ApiError("20004", "用户不存在");
		}
		return u;
	}

	static int age(JsonObject u) {
		long b = lng(u, "birthday");
		if (b == 0) {
			return num(u, "age");
		}
		long years = (System.currentTimeMillis() - b) / (365L * 86400000L);
		return (int) Math.max(0, years);
	}

	static String spell(String name) {
		if (empty(name)) {
			return "#";
		}
		char c = Character.toLowerCase(name.charAt(0));
		return c >= 'a' && c <= 'z' ? name.toLowerCase() : "#";
	}

	/** Percent of the profile fields filled in, as "NN%". */
	static String infoIntegrity(JsonObject u) {
		String[] keys = { "nickname", "headUrl", "signature", "hometownName", "workCityName", "affection",
				"interest", "birthday" };
		int n = 0;
		for (String k : keys) {
			if (!empty(str(u, k)) && !"0".equals(str(u, k))) {
				n++;
			}
		}
		if (arr(u, "imageList").size() > 0) {
			n++;
		}
		return (n * 100 / (keys.length + 1)) + "%";
	}

	/** Percent of the rows of the résumé screen filled in, as "NN%". */
	static String resumeIntegrity(JsonObject u) {
		String[] keys = { "realName", "mobile", "birthday", "hometownName", "job", "expectSalary", "education" };
		int n = 0;
		for (String k : keys) {
			if (!empty(str(u, k)) && !"0".equals(str(u, k))) {
				n++;
			}
		}
		if (arr(u, "jobExperience").size() > 0) {
			n++;
		}
		if (arr(u, "resumeImages").size() > 0) {
			n++;
		}
		return (n * 100 / (keys.length + 2)) + "%";
	}

	/** LoginInfo as get-my-info, login and register answer it. */
	JsonObject loginInfo(JsonObject u) {
		JsonObject o = pick(u, "userId", "token", "account", "password", "nickname", "realName", "gender",
				"birthday", "headUrl", "headThumbUrl", "hometownName", "workCityName", "workStatusName",
				"signature", "affection", "interest", "interestExt", "mobile", "totalPoint", "signContent",
				"imageList");
		texts(o, "nickname", "realName", "hometownName", "workCityName", "workStatusName", "signature", "affection",
				"interest", "interestExt", "mobile");
		o.addProperty("age", age(u));
		o.addProperty("infoIntegrity", infoIntegrity(u));
		o.addProperty("resumeIntegrity", resumeIntegrity(u));
		o.addProperty("missionStatus", missionStatus(u));
		o.addProperty("totalPoint", num(u, "totalPoint"));
		// offered only until the first sign-in
		o.addProperty("firstSignPoint", u.has("lastSignDay") ? 0 : seed.has("signPoint") ? seed.get("signPoint").getAsInt() : 5);
		if (!o.has("imageList")) {
			o.add("imageList", new JsonArray());
		}
		return o;
	}

	/** WorkerUserBean JSON (friends, add-friend, custom service) of u as seen by viewer. */
	JsonObject userBean(JsonObject u, long viewerId) {
		long id = lng(u, "userId");
		JsonObject o = o("userId", id, "nickName", str(u, "nickname"), "thumbHeadUrl", str(u, "headThumbUrl"),
				"appId", str(u, "appId", "3"), "headUrl", str(u, "headUrl"), "realName", str(u, "realName"),
				"age", age(u), "gender", num(u, "gender"), "birthday", lng(u, "birthday"), "mobile",
				str(u, "mobile"), "spellName", spell(str(u, "nickname")), "signature", str(u, "signature"),
				"company", str(u, "company"), "workStatus", num(u, "workStatus"), "workStatusName",
				str(u, "workStatusName", "找工作中"), "wrokCity", num(u, "workCity"), "workCityName",
				str(u, "workCityName"), "hometown", num(u, "hometown"), "hometownName", str(u, "hometownName"),
				"level", num(u, "level"), "authenticated", num(u, "authenticated"), "source", "app",
				"twoDimenContent", baseUrl + "/zhaopin/activity/invite.jspx?AppId=3&inviter=" + id,
				"twoDimenUrl", "", "mediaFile", str(u, "mediaFile"), "mediaSecond", num(u, "mediaSecond"),
				"deleted", 0);
		JsonObject rel = friends.get(viewerId + ":" + id);
		o.addProperty("remark", rel == null ? null : str(rel, "remark"));
		return o;
	}

	/**
	 * NearFriendInfo of u relative to a position and a viewer. The app shows hometown, workCity and
	 * workStatus of these rows as text (before the ...Name fields), so they carry the names.
	 */
	JsonObject nearFriend(JsonObject u, double lat, double lon, JsonObject viewer) {
		double km = km(lat, lon, dbl(u, "lat"), dbl(u, "lon"));
		long id = lng(u, "userId");
		boolean fellow = viewer != null && num(viewer, "hometown") != 0
				&& num(viewer, "hometown") == num(u, "hometown");
		return o("headThumbUrl", str(u, "headThumbUrl"), "headUrl", str(u, "headUrl"), "nickname",
				str(u, "nickname"), "realName", str(u, "realName"), "userId", id, "targetId", id, "distance",
				distanceText(km), "gender", num(u, "gender"), "companyName", str(u, "company"), "homeTownName",
				str(u, "hometownName"), "hometown", str(u, "hometownName"), "workCity",
				str(u, "workCityName"), "workCityName", str(u, "workCityName"), "signature",
				str(u, "signature"), "age", age(u), "beforeTime", lng(u, "lastActive"), "company",
				str(u, "company"), "workStatus", str(u, "workStatusName", "找工作中"), "workStatusName",
				str(u, "workStatusName", "找工作中"), "isFellow", fellow);
	}

	/** Ordinary app users (not the service account nor company accounts). */
	List<JsonObject> people() {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject u : users.values()) {
			if ("3".equals(str(u, "appId", "3"))) {
				list.add(u);
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ friends

	boolean isFriend(long a, long b) {
		JsonObject rel = friends.get(a + ":" + b);
		return rel != null && num(rel, "deleted") == 0;
	}

	void befriend(long a, long b) {
		long t = now();
		for (String key : new String[] { a + ":" + b, b + ":" + a }) {
			JsonObject rel = friends.get(key);
			friends.put(key, o("remark", rel == null ? null : str(rel, "remark"), "updateTime", t, "deleted", 0));
		}
		xmppContacts(a, b);
	}

	// ------------------------------------------------------------------ points and missions

	void addPoints(JsonObject u, int point, String content, long commodityId) {
		u.addProperty("totalPoint", num(u, "totalPoint") + point);
		points.add(o("userId", lng(u, "userId"), "pointType", point >= 0 ? 1 : 2, "content", content, "time",
				System.currentTimeMillis(), "point", point, "commodityId", commodityId));
	}

	/** Whether the mission of the given type is done by u (type 0 is the daily sign-in, type 1 the job intention). */
	boolean missionDone(JsonObject u, int type) {
		long id = lng(u, "userId");
		switch (type) {
		case 0:
			return day(System.currentTimeMillis()).equals(str(u, "lastSignDay"));
		case 2:
			return "100%".equals(infoIntegrity(u));
		case 3:
			return !empty(str(u, "headUrl"));
		case 1:
			for (JsonObject i : intentions.values()) {
				if (lng(i, "userId") == id) {
					return true;
				}
			}
			return false;
		case 5:
			return "100%".equals(resumeIntegrity(u));
		case 6:
			for (JsonObject a : applications) {
				if (lng(a, "userId") == id) {
					return true;
				}
			}
			return false;
		case 7:
			for (JsonObject i : invites) {
				if (lng(i, "inviterId") == id) {
					return true;
				}
			}
			return false;
		default:
			return false;
		}
	}

	/** Awards the points of every one-time mission that u has newly finished. */
	void checkMissions(JsonObject u) {
		JsonArray done = arr(u, "missionsRewarded");
		for (JsonElement e : arr(seed, "missions")) {
			JsonObject m = e.getAsJsonObject();
			int type = num(m, "missionType");
			if (type == 0 || done.contains(new JsonPrimitive(type)) || !missionDone(u, type)) {
				continue;
			}
			done.add(type);
			addPoints(u, num(m, "point"), "完成任务：" + str(m, "name"), 0);
		}
		u.add("missionsRewarded", done);
	}

	/** 1 while some mission is still open for u, else 0. */
	int missionStatus(JsonObject u) {
		for (JsonElement e : arr(seed, "missions")) {
			if (!missionDone(u, num(e.getAsJsonObject(), "missionType"))) {
				return 1;
			}
		}
		return 0;
	}
}
