/*
 * A stand-in replacement for the app's exam web services (hosts exam-service.example, nav.example,
 * update.example, api.example and www.gotiku.com), answering from its data file
 * stubs/examservice/exam-service.json. The app reaches it through the JVM's HTTP proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=start()), so requests arrive with absolute URIs.
 */
package examservice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ExamService {

	private static final String DATA_FILE = "stubs/examservice/exam-service.json";
	private static final String JSON_TYPE = "application/json; charset=utf-8";

	private static HttpServer server;
	private static JSONObject data;
	private static byte[] png;
	private static final Map<String, Integer> users = new HashMap<String, Integer>();

	/** Starts the server once per JVM and returns its port on 127.0.0.1. */
	public static synchronized int start() {
		if (server != null)
			return server.getAddress().getPort();
		try {
			data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
					StandardCharsets.UTF_8));
			BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 32; x++)
				for (int y = 0; y < 32; y++)
					img.setRGB(x, y, 0x3F88C5);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bos);
			png = bos.toByteArray();
			final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			s.createContext("/", ExamService::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "exam-service");
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread takes its daemon flag from the thread that starts it.
			Thread starter = new Thread(s::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			server = s;
			return s.getAddress().getPort();
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException("exam service failed to start", e);
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost();
			if (host == null) {
				host = ex.getRequestHeaders().getFirst("Host");
				host = host == null ? "" : host.replaceFirst(":\\d+$", "");
			}
			String path = uri.getPath() == null ? "" : uri.getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> q = query(uri.getRawQuery());
			if (host.equalsIgnoreCase("www.gotiku.com")) {
				send(ex, 200, "text/html; charset=utf-8", page().getBytes(StandardCharsets.UTF_8));
			} else if (name.endsWith(".png")) {
				send(ex, 200, "image/png", png);
			} else if (name.equals("selecte_timu.php")) {
				JSONArray list = questions(q.get("term"));
				int size = number(q.get("size"), 100), pageIndex = number(q.get("page"), 0);
				JSONArray rows = new JSONArray();
				for (int i = pageIndex * size; size > 0 && i >= 0 && i < list.size()
						&& i < (pageIndex + 1) * size; i++)
					rows.add(list.get(i));
				JSONObject o = result("J_return", !rows.isEmpty());
				if (!rows.isEmpty())
					o.put("J_data", rows);
				json(ex, o);
			} else if (name.equals("getchapter.php")) {
				int count = questions(q.get("term")).size();
				JSONObject o = result("J_return", count > 0);
				if (count > 0)
					o.put("data", (count + 99) / 100);
				json(ex, o);
			} else if (name.equals("navigationpage.php")) {
				JSONObject o = result("return", true);
				o.put("data", data.getJSONArray("navigation"));
				json(ex, o);
			} else if (name.equals("UpdataApp.php")) {
				JSONObject newest = data.getJSONObject("newest");
				boolean older = compare(q.get("version"), newest.getString("version")) < 0;
				JSONObject o = result("J_return", older);
				if (older) {
					JSONObject x = new JSONObject(true);
					x.put("type", newest.getString("type"));
					x.put("istest", newest.getString("istest"));
					x.put("content", newest.getString("content"));
					o.put("X_data", x);
				}
				json(ex, o);
			} else if (name.equals("exam_regester.php")) {
				String nick = q.get("nickname");
				JSONObject o = result("J_return", nick != null && !nick.isEmpty());
				if (nick != null && !nick.isEmpty()) {
					synchronized (users) {
						if (!users.containsKey(nick))
							users.put(nick, 1000 + users.size());
						o.put("userid", String.valueOf(users.get(nick)));
					}
				}
				json(ex, o);
			} else if (name.equals("getcircle.php")) {
				JSONObject o = result("J_return", true);
				o.put("J_data", data.getJSONArray("circle"));
				json(ex, o);
			} else {
				send(ex, 404, "text/plain; charset=utf-8",
						"not found".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	private static JSONArray questions(String term) {
		JSONArray list = new JSONArray();
		for (Object o : data.getJSONArray("questions"))
			if (((JSONObject) o).getString("Jclass_title").equals(term))
				list.add(o);
		return list;
	}

	private static String page() {
		StringBuilder sb = new StringBuilder(
				"<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>试题</title></head>"
						+ "<body>\n<div id=\"div_quesList\">\n");
		for (Object o : data.getJSONArray("questions")) {
			JSONObject item = (JSONObject) o;
			sb.append("<div class=\"paper-qitem\"><p class=\"title\">")
					.append(escape(item.getString("title"))).append("</p><p class=\"content\">")
					.append(escape(item.getString("content"))).append("</p></div>\n");
		}
		return sb.append("</div>\n</body></html>\n").toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Compares dot-separated version numbers; parts that are not numbers count as 0. */
	private static int compare(String a, String b) {
		String[] x = (a == null ? "" : a).split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = number(i < x.length ? x[i] : null, 0) - number(i < y.length ? y[i] : null, 0);
			if (d != 0)
				return d;
		}
		return 0;
	}

	private static int number(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<String, String>();
		if (raw == null)
			return map;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (IllegalArgumentException | IOException e) {
				map.put(k, v);
			}
		}
		return map;
	}

	private static JSONObject result(String key, boolean ok) {
		JSONObject o = new JSONObject(true);
		o.put(key, ok);
		return o;
	}

	private static void json(HttpExchange ex, JSONObject o) throws IOException {
		send(ex, 200, JSON_TYPE, o.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body)
			throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
	}
}
