// Stands in for the app's own backend (the "zhaopin" HTTP API), which cannot be had here: a small
// in-process HTTP server on a loopback port that answers the paths listed in data.md §8.1 from an
// in-memory store seeded by stubs/server/seed.json.
package com.evberio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Every request is routed by its path alone (GET or POST, query string, form-encoded
 * or multipart body). API answers use the envelope the app's parser reads:
 * {"status":1,"code":"","msg":"","data":...} or {"status":0,"code":"...","msg":"..."}.
 * Uploaded files are kept in memory and served back under /files/.
 */
public class BackendServer {
	static final String SEED_PATH = "stubs/server/seed.json";

	private final HttpServer http;
	private final ExecutorService executor;
	final Store store;
	private final ApiGroup[] groups;
	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private BackendServer(HttpServer http, Store store) {
		this.http = http;
		this.store = store;
		this.groups = new ApiGroup[] { new AccountApi(store), new JobApi(store), new SocialApi(store),
				new CenterApi(store) };
		this.executor = Executors.newCachedThreadPool();
		http.setExecutor(executor);
		http.createContext("/", new Dispatch());
	}

	/** Starts on a free loopback port with the seed file stubs/server/seed.json. */
	public static BackendServer start() throws IOException {
		return start(0, new File(SEED_PATH));
	}

	public static BackendServer start(int port, File seed) throws IOException {
		HttpServer http = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		Store store = new Store(base);
		store.loadSeed(seed);
		BackendServer server = new BackendServer(http, store);
		http.start();
		System.out.println("[backend] listening on " + base);
		return server;
	}

	/** A command-line start: java com.evberio.stub.server.BackendServer [port] [seed.json]. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		File seed = new File(args.length > 1 ? args[1] : SEED_PATH);
		BackendServer server = start(port, seed);
		System.setProperty("backend.url", server.baseUrl());
		System.out.println("[backend] set -Dbackend.url=" + server.baseUrl() + " for the app");
	}

	public String baseUrl() {
		return store.baseUrl;
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The last verify code issued for the phone number, or null. */
	public String lastVerifyCode(String phone) {
		synchronized (store) {
			return store.verifyCodes.get(phone);
		}
	}

	public void setXmppServer(XmppServer xmpp) {
		synchronized (store) {
			store.setXmpp(xmpp);
		}
	}

	private final class Dispatch implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			try {
				serve(ex);
			} catch (Exception e) {
				e.printStackTrace();
				send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
			} finally {
				ex.close();
			}
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			Store.Upload up;
			synchronized (store) {
				up = store.uploads.get(path.substring("/files/".length()));
			}
			if (up == null) {
				send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
			} else {
				send(ex, 200, up.contentType, up.bytes);
			}
			return;
		}
		if (path.startsWith("/seed/") && path.endsWith(".html")) {
			String html = "<html><head><meta charset=\"UTF-8\"></head><body><p>" + path.substring(path.lastIndexOf('/') + 1)
					+ "</p></body></html>";
			send(ex, 200, "text/html; charset=UTF-8", html.getBytes("UTF-8"));
			return;
		}
		if (path.startsWith("/pic/") || path.startsWith("/seed/")) {
			send(ex, 200, "image/png", Store.placeholderPng(path));
			return;
		}
		Req req = Req.parse(ex);
		if (path.equals("/share") || path.endsWith("/activity/invite.jspx")) {
			String html = "<html><head><meta charset=\"UTF-8\"></head><body><h3>邀请好友一起找工作</h3><p>"
					+ (req.p("inviter") == null ? "" : "邀请人 " + req.p("inviter")) + "</p></body></html>";
			send(ex, 200, "text/html; charset=UTF-8", html.getBytes("UTF-8"));
			return;
		}
		String name = path;
		int i = name.indexOf("/zhaopin/");
		if (i >= 0) {
			name = name.substring(i + "/zhaopin/".length());
		} else if (name.startsWith("/")) {
			name = name.substring(1);
		}
		Map<String, Object> env = new LinkedHashMap<String, Object>();
		Object data = ApiGroup.NOT_MINE;
		synchronized (store) {
			try {
				for (ApiGroup g : groups) {
					data = g.handle(name, req);
					if (data != ApiGroup.NOT_MINE) {
						break;
					}
				}
				if (data == ApiGroup.NOT_MINE) {
					env.put("status", 0);
					env.put("code", "404");
					env.put("msg", "未知接口 " + path);
				} else {
					env.put("status", 1);
					env.put("code", "");
					env.put("msg", req.okMsg);
					if (data != null) {
						env.put("data", data);
					}
				}
			} catch (ApiError e) {
				data = null; // a business error is an answered request (HTTP 200), not an unknown path
				env.put("status", 0);
				env.put("code", e.code);
				env.put("msg", e.getMessage());
			}
			store.lastRequestTime = System.currentTimeMillis();
		}
		String body = gson.toJson(env);
		System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + req.params.keySet()
				+ " -> " + (body.length() > 300 ? body.substring(0, 300) + "…" : body));
		send(ex, data == ApiGroup.NOT_MINE ? 404 : 200, "application/json; charset=UTF-8",
				body.getBytes("UTF-8"));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	/** A business error: sent as {"status":0,"code":code,"msg":message}. */
	static final class ApiError extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		ApiError(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A group of endpoints; handle answers NOT_MINE for names it does not own. */
	abstract static class ApiGroup {
		static final Object NOT_MINE = new Object();
		final Store s;

		ApiGroup(Store s) {
			this.s = s;
		}

		abstract Object handle(String name, Req r) throws ApiError;
	}

	/** One request: parameters from the query string and the (form or multipart) body. */
	static final class Req {
		final Map<String, String> params = new LinkedHashMap<String, String>();
		final Map<String, Store.Upload> files = new LinkedHashMap<String, Store.Upload>();
		/** The message sent with a successful answer (empty unless the handler sets one). */
		String okMsg = "";

		static Req parse(HttpExchange ex) throws IOException {
			Req r = new Req();
			r.parseForm(ex.getRequestURI().getRawQuery());
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (body.length > 0) {
				if (type != null && type.toLowerCase().startsWith("multipart/")) {
					r.parseMultipart(type, body);
				} else {
					r.parseForm(new String(body, "UTF-8"));
				}
			}
			return r;
		}

		private void parseForm(String raw) throws IOException {
			if (raw == null || raw.length() == 0) {
				return;
			}
			for (String pair : raw.split("&")) {
				if (pair.length() == 0) {
					continue;
				}
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				String v = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			}
		}

		private void parseMultipart(String type, byte[] body) throws IOException {
			String boundary = null;
			for (String part : type.split(";")) {
				part = part.trim();
				if (part.startsWith("boundary=")) {
					boundary = part.substring("boundary=".length());
					if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
						boundary = boundary.substring(1, boundary.length() - 1);
					}
				}
			}
			if (boundary == null) {
				return;
			}
			byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
			int pos = indexOf(body, delim, 0);
			while (pos >= 0) {
				int start = pos + delim.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
					break;
				}
				start += 2; // CRLF after the delimiter
				int headerEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
				if (headerEnd < 0) {
					break;
				}
				String headers = new String(body, start, headerEnd - start, "UTF-8");
				int next = indexOf(body, delim, headerEnd + 4);
				if (next < 0) {
					break;
				}
				int end = next - 2; // CRLF before the next delimiter
				byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
				System.arraycopy(body, headerEnd + 4, content, 0, content.length);
				String name = headerParam(headers, "name");
				String filename = headerParam(headers, "filename");
				if (name != null) {
					if (filename != null) {
						String ct = "application/octet-stream";
						for (String line : headers.split("\r\n")) {
							if (line.toLowerCase().startsWith("content-type:")) {
								ct = line.substring("content-type:".length()).trim();
							}
						}
						files.put(name, new Store.Upload(filename, ct, content));
					} else {
						params.put(name, new String(content, "UTF-8"));
					}
				}
				pos = next;
			}
		}

		private static String headerParam(String headers, String key) {
			for (String line : headers.split("\r\n")) {
				if (!line.toLowerCase().startsWith("content-disposition:")) {
					continue;
				}
				for (String part : line.split(";")) {
					part = part.trim();
					if (part.startsWith(key + "=")) {
						String v = part.substring(key.length() + 1);
						if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
							v = v.substring(1, v.length() - 1);
						}
						return v;
					}
				}
			}
			return null;
		}

		private static int indexOf(byte[] data, byte[] pattern, int from) {
			outer: for (int i = from; i <= data.length - pattern.length; i++) {
				for (int j = 0; j < pattern.length; j++) {
					if (data[i + j] != pattern[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}

		String p(String key) {
			return params.get(key);
		}

		String p(String key, String def) {
			String v = params.get(key);
			return v == null ? def : v;
		}

		int i(String key, int def) {
			try {
				return Integer.parseInt(params.get(key).trim());
			} catch (Exception e) {
				return def;
			}
		}

		long l(String key, long def) {
			try {
				return Long.parseLong(params.get(key).trim());
			} catch (Exception e) {
				return def;
			}
		}

		double d(String key, double def) {
			try {
				return Double.parseDouble(params.get(key).trim());
			} catch (Exception e) {
				return def;
			}
		}

		/** The first uploaded file, whatever its field name. */
		Store.Upload file() {
			return files.isEmpty() ? null : files.values().iterator().next();
		}
	}
}
