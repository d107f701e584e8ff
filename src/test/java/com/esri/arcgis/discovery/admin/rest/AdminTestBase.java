/*
 * Starts one embedded Jetty server for the admin web app from src/main/webapp at /admin, on a free
 * loopback port, the first time any subclass runs. Tests talk to it only over HTTP through send,
 * which records the status, the lower-cased headers and the body. The settings JSON is snapshotted
 * once at startup, and restoreSettings rebuilds it in place after every test, so the app sees a
 * test's changes while that test runs and the original settings afterwards.
 */
package com.esri.arcgis.discovery.admin.rest;

import com.esri.arcgis.discovery.admin.SiteManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;

/**
 * Starts the app once from the real web.xml in embedded Jetty, and sends it HTTP requests as a user would.
 * Settings that a test changes are put back after it.
 */
public abstract class AdminTestBase {
	protected static String base;
	private static Server server;
	private static String savedSettings;

	@BeforeClass
	public static void startServer() throws Exception {
		// The static guard keeps one server for all test classes in the JVM, so state the app
		// holds outside settings carries from class to class.
		if (server == null) {
			// Port 0 lets the OS pick a free port; the real port is read back from the connector
			// to build base.
			server = new Server(new InetSocketAddress("127.0.0.1", 0));
			// Annotation scanning is inserted before the jetty-web.xml step so that annotated
			// servlets and filters are found along with web.xml.
			Configuration.ClassList.setServerDefault(server).addBefore(
					"org.eclipse.jetty.webapp.JettyWebXmlConfiguration", AnnotationConfiguration.class.getName());
			WebAppContext context = new WebAppContext("src/main/webapp", "/admin");
			// Parent-first loading gives the app and the tests the same SiteManager class, which
			// is what lets settings() reach the app's live settings.
			context.setParentLoaderPriority(true);
			server.setHandler(context);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/admin";
			savedSettings = SiteManager.settings().toString();
		}
	}

	/** The live settings of the site stand-in; a test may change them. */
	protected static JSONObject settings() {
		return SiteManager.settings();
	}

	@After
	public void restoreSettings() {
		JSONObject saved = new JSONObject(savedSettings);
		// Keys are copied before removal so the key set is not changed while it is being iterated.
		// The object is rebuilt in place rather than replaced, because it is the instance the app
		// reads.
		for (String key : new ArrayList<String>(settings().keySet())) {
			settings().remove(key);
		}
		for (String key : saved.keySet()) {
			settings().put(key, saved.get(key));
		}
	}

	/** One HTTP answer. */
	protected static class Answer {
		public int status;
		public String body;
		public Map<String, List<String>> headers = new HashMap<String, List<String>>();

		public String header(String name) {
			List<String> values = headers.get(name.toLowerCase());
			return values == null ? null : values.get(0);
		}

		public JSONObject json() {
			return new JSONObject(body);
		}

		/** The value of a Set-Cookie header's cookie, or null. */
		public String cookie(String name) {
			// Returns the whole Set-Cookie value, attributes included, for the first header that
			// starts with "name=".
			for (String value : headers.containsKey("set-cookie") ? headers.get("set-cookie") : new ArrayList<String>()) {
				if (value.startsWith(name + "=")) {
					return value;
				}
			}
			return null;
		}
	}

	/**
	 * Arguments come as name, value pairs; only values are URL-encoded, so form("a", "b c") gives
	 * "a=b+c".
	 */
	protected static String form(String... pairs) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			sb.append(sb.length() == 0 ? "" : "&").append(pairs[i]).append('=')
					.append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		return sb.toString();
	}

	protected static Answer get(String path, String... headers) throws Exception {
		return send("GET", path, null, headers);
	}

	protected static Answer post(String path, String body, String... headers) throws Exception {
		return send("POST", path, body, headers);
	}

	protected static Answer send(String method, String path, String body, String... headers) throws Exception {
		// A path that already starts with "http" is used as is; any other path is appended to
		// base.
		HttpURLConnection connection = (HttpURLConnection) new URL(path.startsWith("http") ? path : base + path)
				.openConnection();
		// Redirects are not followed, so tests can read the Location header of a 302.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod(method);
		for (int i = 0; i < headers.length; i += 2) {
			connection.setRequestProperty(headers[i], headers[i + 1]);
		}
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
		}
		Answer answer = new Answer();
		answer.status = connection.getResponseCode();
		for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
			// HttpURLConnection reports the status line under a null key; it is skipped, and other
			// header names are lower-cased for header().
			if (entry.getKey() != null) {
				answer.headers.put(entry.getKey().toLowerCase(), entry.getValue());
			}
		}
		// For 4xx and 5xx statuses, getInputStream throws, so the body is read from the error
		// stream, which may be null when there is no body.
		InputStream in = answer.status < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
		}
		answer.body = bytes.toString("UTF-8");
		return answer;
	}

	/** Logs the primary administrator in and returns the site token of its cookie. */
	protected static String adminToken() throws Exception {
		// Logs in with the form body and f=json, then takes the token from the ADMIN_TOKEN cookie
		// that the login sets.
		return tokenOf(post("/login?f=json", form("username", "siteadmin", "password", "siteadmin1")));
	}

	protected static String tokenOf(Answer login) {
		String cookie = login.cookie("ADMIN_TOKEN");
		// The cookie value is token|referer, the form AdminRequest splits, so the token is the
		// text between "ADMIN_TOKEN=" and the first '|'.
		return cookie.substring("ADMIN_TOKEN=".length(), cookie.indexOf('|'));
	}
}
