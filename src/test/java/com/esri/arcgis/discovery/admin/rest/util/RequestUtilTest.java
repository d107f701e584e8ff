/*
 * Unit tests for RequestUtil's static helpers, run against a map-backed dynamic proxy standing in
 * for a servlet request or response. They cover URL encoding, case-insensitive parameter and
 * header lookup with trimming and tag removal, number and time parsing, content type by extension,
 * request-scope getters, charset re-reading, CORS headers and the logger's request id.
 * Fake.admin() stores an AdminRequest where RequestUtil finds it. The messages from failed lookups
 * then gather on it in call order, where the tests check them.
 */
package com.esri.arcgis.discovery.admin.rest.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminTestBase;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.logging.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/** Extends AdminTestBase only so that the settings a test changes are put back. */
public class RequestUtilTest extends AdminTestBase {

	/** A request (or, with a response's interface, a response) backed by maps. */
	private static class Fake implements InvocationHandler {
		/**
		 * Insertion-ordered, so getParameterNames lists names in the order param() added them.
		 */
		final Map<String, String[]> params = new LinkedHashMap<String, String[]>();
		final Map<String, String> headers = new LinkedHashMap<String, String>();
		final Map<String, Object> attributes = new HashMap<String, Object>();
		/**
		 * The request method is GET and the character encoding null until a test sets them.
		 */
		String method = "GET";
		String encoding;
		/**
		 * Every call on this proxy is routed to invoke() below; the maps above are already built
		 * when it is created.
		 */
		final HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, this);

		Fake param(String name, String... values) {
			params.put(name, values);
			return this;
		}

		Fake header(String name, String value) {
			headers.put(name, value);
			return this;
		}

		/**
		 * Wraps req in an AdminRequest (second argument null) and stores it under
		 * ADMIN_REQUEST_OBJ, where RequestUtil looks for it.
		 */
		AdminRequest admin() {
			AdminRequest admin = new AdminRequest(req, null);
			attributes.put(RequestScopeAttributes.ADMIN_REQUEST_OBJ, admin);
			return admin;
		}

		/**
		 * Dispatches on the method name only, and any unlisted method answers null. For a
		 * primitive return type the proxy then throws NullPointerException, so code under test
		 * must avoid such calls.
		 */
		public Object invoke(Object proxy, Method m, Object[] a) {
			String name = m.getName();
			if (name.equals("getParameterNames")) {
				return Collections.enumeration(params.keySet());
			} else if (name.equals("getParameter")) {
				// Answers the first value, or null for an unknown name, as the servlet API does.
				return params.containsKey(a[0]) ? params.get(a[0])[0] : null;
			} else if (name.equals("getParameterValues")) {
				return params.get(a[0]);
			} else if (name.equals("getHeaderNames")) {
				return Collections.enumeration(headers.keySet());
			} else if (name.equals("getHeader")) {
				// Header names match case-insensitively and the first match wins. With no match
				// the code falls through to return null.
				for (Map.Entry<String, String> header : headers.entrySet()) {
					if (header.getKey().equalsIgnoreCase((String) a[0])) {
						return header.getValue();
					}
				}
			} else if (name.equals("setHeader")) {
				// Records headers set when this Fake backs a response, which originHeaders() reads
				// back.
				headers.put((String) a[0], (String) a[1]);
			} else if (name.equals("getAttribute")) {
				return attributes.get(a[0]);
			} else if (name.equals("getMethod")) {
				return method;
			} else if (name.equals("getCharacterEncoding")) {
				return encoding;
			} else if (name.equals("getRemoteAddr")) {
				// A fixed client address, which the logging test expects in its message.
				return "10.0.0.1";
			}
			return null;
		}
	}

	@Test
	public void urlHelpers() {
		// encodeUrl writes a space as "+", or as "%20" when the flag is true.
		// encodeUrlIgnoreSlashes keeps "/", and decode returns a bad escape like "%zz" unchanged.
		assertEquals("a+b%2Fc%26", RequestUtil.encodeUrl("a b/c&"));
		assertEquals("a%20b%2Fc", RequestUtil.encodeUrl("a b/c", true));
		assertEquals("/a%20b/c%26d", RequestUtil.encodeUrlIgnoreSlashes("/a b/c&d"));
		assertEquals("a b/c&", RequestUtil.decode("a+b%2Fc%26"));
		assertEquals("%zz", RequestUtil.decode("%zz"));
		assertEquals("a,b", RequestUtil.join(Arrays.asList("a", "b"), ","));
		assertEquals("none", RequestUtil.join(Collections.<String> emptyList(), ",", "none"));
		// A whitespace-only string counts as empty.
		assertTrue(RequestUtil.isEmpty(" ") && RequestUtil.isEmpty(null) && !RequestUtil.isEmpty("x"));
	}

	@Test
	public void parametersByNameInAnyLetterCase() throws Exception {
		Fake fake = new Fake().param("Name", " <b>Ann</b> ").param("PASSWORD", "<p>w").param("empty", "")
				.param("ids", "a, b ,c").param("box", "Checked").param("on", "ON").param("no", "yes");
		HttpServletRequest req = fake.req;
		AdminRequest admin = fake.admin();
		// The default lookup trims and strips tags, so " <b>Ann</b> " gives "Ann"; with false it
		// only trims. The password value keeps its markup.
		assertEquals("Ann", RequestUtil.getParameterIgnoreCase("name", req));
		assertEquals("<b>Ann</b>", RequestUtil.getParameterIgnoreCase("name", req, false));
		assertEquals("<p>w", RequestUtil.getParameterIgnoreCase("password", req));
		// An empty value reads as null unless the AllowEmptyString variant is used.
		assertNull(RequestUtil.getParameterIgnoreCase("empty", req));
		assertEquals("", RequestUtil.getParameterIgnoreCaseAllowEmptyString("EMPTY", req));
		assertNull(RequestUtil.getParameterIgnoreCaseAllowEmptyString("missing", req));
		// "a, b ,c" is split on commas and each part trimmed.
		assertArrayEquals(new String[] { "a", "b", "c" }, RequestUtil.getParameterValuesIgnoreCase("IDS", req));
		assertNull(RequestUtil.getParameterValuesIgnoreCase("empty", req));
		assertEquals("<p>w", RequestUtil.getRequiredParameterIgnoreCase("Password", req));
		assertEquals("Ann", RequestUtil.getOptionalParameterIgnoreCase("NAME", req));
		assertNull(RequestUtil.getOptionalParameterIgnoreCase("x", req));
		// A missing optional parameter adds no message, but a missing required one returns null
		// and adds "Required parameter 'x' is missing.".
		assertFalse(admin.hasMessages());
		assertNull(RequestUtil.getRequiredParameterIgnoreCase("x", req));
		assertEquals(Arrays.asList("Required parameter 'x' is missing."), admin.getMessages());
		// "Checked" and "ON" count as ticked in any letter case; "yes" and a missing box do not.
		assertTrue(RequestUtil.getBooleanFromCheckboxParameter("box", req));
		assertTrue(RequestUtil.getBooleanFromCheckboxParameter("on", req));
		assertFalse(RequestUtil.getBooleanFromCheckboxParameter("no", req));
		assertFalse(RequestUtil.getBooleanFromCheckboxParameter("missing", req));
	}

	@Test
	public void numberAndTimeParametersReportBadValues() throws Exception {
		long time = 1700000000123L;
		Fake fake = new Fake().param("L", " 12 ").param("l2", "x").param("I", "7").param("i2", "99999999999")
				.param("T", "1000").param("t2", RequestUtil.toFormattedTimeString(time)).param("t3", "2024-13")
				.param("t4", "soon");
		HttpServletRequest req = fake.req;
		AdminRequest admin = fake.admin();
		// " 12 " is trimmed to 12, and "l" finds the parameter stored as "L".
		assertEquals(Long.valueOf(12), RequestUtil.getLongParameterIgnoreCase("l", req));
		assertEquals(Integer.valueOf(7), RequestUtil.getIntegerParameterIgnoreCase("i", req));
		// A plain number is taken as milliseconds as it stands. A string from
		// toFormattedTimeString parses back to the exact milliseconds.
		assertEquals(Long.valueOf(1000), RequestUtil.getTimeParameterIgnoreCase("t", req));
		assertEquals(Long.valueOf(time), RequestUtil.getTimeParameterIgnoreCase("T2", req));
		assertFalse(admin.hasMessages());
		// Each bad value returns null and adds one message, in call order. "99999999999" is out of
		// int range, and "2024-13" and "soon" are not valid times.
		assertNull(RequestUtil.getLongParameterIgnoreCase("l2", req));
		assertNull(RequestUtil.getIntegerParameterIgnoreCase("i2", req));
		assertNull(RequestUtil.getTimeParameterIgnoreCase("t3", req));
		assertNull(RequestUtil.getTimeParameterIgnoreCase("t4", req));
		assertEquals(Arrays.asList("l2 is not a valid long integer.", "i2 is not a valid integer.",
				"t3 is not a valid formatted time.", "t4 is not a valid time."), admin.getMessages());
	}

	@Test
	public void headersAndClientAddress() {
		Fake fake = new Fake().header("Host", "h").header("Cookie", "c=1").header("Referrer", "http://r")
				.header("X-Forwarded-For", "1.2.3.4").header("X-Forwarded-Host", "proxy");
		assertEquals("h", RequestUtil.getHeaderIgnoreCase("HOST", fake.req));
		assertEquals("http://r", RequestUtil.getHeaderIgnoreCase("referer", fake.req));
		assertNull(RequestUtil.getHeaderIgnoreCase("Accept", fake.req));
		assertEquals("http://s", RequestUtil.getHeaderIgnoreCase("Referrer", new Fake().header("Referer", " http://s").req));
		// getHeaders answers name/value pairs in the request's order but leaves out the Cookie
		// header.
		StringBuilder names = new StringBuilder();
		for (String[] header : RequestUtil.getHeaders(fake.req)) {
			names.append(header[0]).append('=').append(header[1]).append(' ');
		}
		assertEquals("Host=h Referrer=http://r X-Forwarded-For=1.2.3.4 X-Forwarded-Host=proxy ", names.toString());

		// The log text names the remote address and the forwarded headers; hideClientIPInLogs
		// replaces it with a fixed sentence.
		assertEquals("Request from 10.0.0.1.\nX-Forwarded-For: 1.2.3.4,\nX-Forwarded-Host: proxy",
				RequestUtil.getIPInformationForLogging(fake.req).message());
		settings().getJSONObject("systemProperties").put("hideClientIPInLogs", true);
		assertEquals("The client's IP address is not logged.", RequestUtil.getIPInformationForLogging(fake.req).message());
	}

	@Test
	public void contentTypeByExtensionOrParameter() {
		HttpServletRequest req = new Fake().param("ContentType", "image/x-a").req;
		// The extension matches in any case. An unknown extension falls back to the ContentType
		// parameter, or to text/plain without one.
		assertEquals("application/json", RequestUtil.getContentType("a.JSON", req));
		assertEquals("text/csv", RequestUtil.getContentType("a.Csv", req));
		assertEquals("text/xml", RequestUtil.getContentType("a.XML", req));
		assertEquals("image/x-a", RequestUtil.getContentType("a.txt", req));
		assertEquals("text/plain", RequestUtil.getContentType("a.txt", new Fake().req));
	}

	@Test
	public void requestScopeObjectsMustBeSet() throws Exception {
		final Fake fake = new Fake();
		// Keys are the exact words each getter's message uses. Insertion order makes a failure
		// report the first getter that misbehaves.
		Map<String, Callable<?>> getters = new LinkedHashMap<String, Callable<?>>();
		getters.put("admin request", () -> RequestUtil.getAdminRequest(fake.req));
		getters.put("Service", () -> RequestUtil.getService(fake.req));
		getters.put("folder", () -> RequestUtil.getFolder(fake.req));
		getters.put("Machine", () -> RequestUtil.getServerMachine(fake.req));
		getters.put("Webhook", () -> RequestUtil.getWebhook(fake.req));
		getters.put("metric", () -> RequestUtil.getMetric(fake.req));
		getters.put("Cluster", () -> RequestUtil.getCluster(fake.req));
		for (Map.Entry<String, Callable<?>> getter : getters.entrySet()) {
			try {
				getter.getValue().call();
				// fail() throws AssertionError, which the catch of Exception below does not catch,
				// so a getter that returns normally fails the test.
				fail(getter.getKey());
			} catch (Exception e) {
				assertEquals("The " + getter.getKey() + " object is not set on the request.", e.getMessage());
			}
		}
		// The AdminRequest is added only now, so the multipart check has somewhere to record its
		// message.
		AdminRequest admin = fake.admin();
		assertNull(RequestUtil.getFilesFromRequest(fake.req));
		assertEquals(Arrays.asList("Request is not a multipart request."), admin.getMessages());
	}

	@Test
	public void getParametersAreReReadInTheRequestsEncoding() {
		// Simulates text sent as UTF-8 bytes but read as ISO-8859-1. It is converted back only for
		// a GET whose request encoding is UTF-8; with a null encoding or on POST it stays
		// unchanged.
		String read = new String("é€".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		Fake fake = new Fake();
		assertEquals(read, RequestUtil.convertFromTomcatDefaultToUTF8(fake.req, read));
		fake.encoding = "UTF-8";
		assertEquals("é€", RequestUtil.convertFromTomcatDefaultToUTF8(fake.req, read));
		fake.method = "POST";
		assertEquals(read, RequestUtil.convertFromTomcatDefaultToUTF8(fake.req, read));
	}

	/**
	 * Builds a request with the given method and optional Origin, and a second Fake proxied as the
	 * response to collect the headers set on it.
	 */
	private static Map<String, String> originHeaders(String method, String origin) {
		Fake fake = new Fake();
		fake.method = method;
		if (origin != null) {
			fake.header("Origin", origin);
		}
		Fake response = new Fake();
		RequestUtil.processOriginHeader(fake.req, (HttpServletResponse) Proxy.newProxyInstance(
				RequestUtilTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class }, response));
		return response.headers;
	}

	@Test
	public void crossOriginHeaders() {
		// With no Origin only "Vary: Origin" is set; with any origin and default settings that
		// origin is echoed and credentials are allowed.
		assertEquals(Collections.singletonMap("Vary", "Origin"), originHeaders("GET", null));
		Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("Vary", "Origin");
		expected.put("Access-Control-Allow-Origin", "http://any");
		expected.put("Access-Control-Allow-Credentials", "true");
		assertEquals(expected, originHeaders("GET", "http://any"));

		settings().put("allowInternetCORS", true).getJSONObject("servicesDirectory").put("allowedOrigins", "http://a, http://b");
		expected.put("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
		expected.put("Access-Control-Allow-Headers", "X-Requested-With, Content-Type, Authorization");
		expected.put("Access-Control-Allow-Origin", "http://b");
		expected.put("Access-Control-Allow-Private-Network", "true");
		assertEquals(expected, originHeaders("OPTIONS", "http://b"));
		assertFalse(originHeaders("GET", "http://c").containsKey("Access-Control-Allow-Origin"));
	}

	@Test
	public void requestIdFromHeaderWhenAUuid() {
		// A UUID in X-Request-ID becomes the logger's id. Otherwise, or with no header, a fresh
		// UUID is generated, checked by parsing it back to the same canonical text.
		String id = UUID.randomUUID().toString();
		RequestUtil.setRequestIdOnLogger(new Fake().header("X-Request-ID", id).req);
		assertEquals(id, Logger.getRequestID());
		RequestUtil.setRequestIdOnLogger(new Fake().header("X-Request-ID", "not-a-uuid").req);
		String generated = Logger.getRequestID();
		assertNotEquals("not-a-uuid", generated);
		assertEquals(generated, UUID.fromString(generated).toString());
		RequestUtil.setRequestIdOnLogger(new Fake().req);
		assertNotEquals(generated, Logger.getRequestID());
		assertEquals(Logger.getRequestID(), UUID.fromString(Logger.getRequestID()).toString());
	}
}
