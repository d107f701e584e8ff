/*
 * Checks how the admin REST layer formats errors and successful answers for each requested output
 * format. It sends requests and inspects the status, Content-Type and body. A JSON error carries a
 * status, a message list and a code, and pjson writes the same object indented. A callback wraps
 * the JSON in a call, and formats other than JSON show an HTML error page. Some tests change site
 * settings partway through, so later asserts see the changed behaviour. The last test calls a
 * webhook servlet's toJSON directly to check how a permission is serialized.
 */
package com.esri.arcgis.discovery.admin.rest.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.admin.rest.AdminTestBase;
import com.esri.arcgis.discovery.admin.rest.services.webhooks.GISServiceWebhooksCollectionServlet;
import com.esri.arcgis.discovery.admin.security.Permission;

import org.json.JSONObject;
import org.junit.Test;

public class ErrorAndOutputFormatTest extends AdminTestBase {
	/**
	 * A type id that does not exist, whose error reports code 500 (see NOT_FOUND) rather than 404.
	 */
	private static final String UNKNOWN = "/data/relationalDatastoreTypes/unknownid";
	private static final String TYPES = "/data/relationalDatastoreTypes";
	/**
	 * Compared with JSONObject.similar in most checks, so key order does not matter there, but the
	 * pjson checks compare exact text.
	 */
	private static final String NOT_FOUND = "{\"status\":\"error\",\"messages\":[\"The requested item was not found.\"],\"code\":500}";

	/**
	 * Lowercases the header and drops spaces, so "application/json; charset=UTF-8" compares equal
	 * to "application/json;charset=utf-8".
	 */
	private static String type(Answer answer) {
		return answer.header("Content-Type").toLowerCase().replace(" ", "");
	}

	private static void assertJson(String expected, Answer answer) {
		assertTrue(answer.body, answer.json().similar(new JSONObject(expected)));
	}

	/**
	 * An HTML error page must have the matching HTTP status, the message inside a paragraph of
	 * class "error", and an "Error code: N" line.
	 */
	private static void assertErrorPage(int code, String text, Answer answer) {
		assertEquals(code, answer.status);
		assertTrue(answer.body, answer.body.contains("<p class=\"error\">" + text + "</p>"));
		assertTrue(answer.body, answer.body.contains("Error code: " + code));
	}

	@Test
	public void jsonErrorsCarryTheirCode() throws Exception {
		Answer json = get(UNKNOWN + "?f=json");
		assertJson(NOT_FOUND, json);
		assertEquals("application/json;charset=utf-8", type(json));
		assertJson("{\"status\":\"error\",\"messages\":[\"Resource 'register' was not found.\"],\"code\":404}",
				get(TYPES + "/register?f=json"));
		// With no token, the webhooks resource answers with a privilege error that carries code
		// 500.
		assertJson("{\"status\":\"error\",\"messages\":[\"The user does not have administrator privileges.\"],"
				+ "\"code\":500}", get("/services/Parcels.FeatureServer/webhooks?f=json"));

		// The token is taken before readOnly is set, and the register post with that token then
		// fails with 403.
		String token = adminToken();
		settings().put("readOnly", true);
		assertJson("{\"status\":\"error\",\"messages\":[\"The site is read-only. This operation is not allowed.\"],"
				+ "\"code\":403}", post(TYPES + "/register?f=json&friendlyName=PostgreSQL&token=" + token, ""));

		Answer pjson = get(UNKNOWN + "?f=pjson");
		// The body must equal toString(2) exactly, meaning two-space indentation in the key order
		// JSONObject produces.
		assertEquals(new JSONObject(NOT_FOUND).toString(2), pjson.body);
		assertEquals("text/plain;charset=utf-8", type(pjson));
		// With allowLegacyContentType on, even f=json is sent as text/plain.
		settings().put("allowLegacyContentType", true);
		assertEquals("text/plain;charset=utf-8", type(get(UNKNOWN + "?f=json")));
	}

	@Test
	public void callbackWrapsTheJsonError() throws Exception {
		// "a%26b" decodes to the callback name "a&b", which the response writes HTML-escaped as
		// "a&amp;b".
		Answer wrapped = get(UNKNOWN + "?f=json&callback=a%26b");
		assertTrue(wrapped.body, wrapped.body.startsWith("a&amp;b({") && wrapped.body.endsWith("});"));
		// Index 8 skips the 8 characters of "a&amp;b(", and length-2 drops the trailing ");",
		// leaving only the JSON object.
		assertTrue(new JSONObject(wrapped.body.substring(8, wrapped.body.length() - 2)).similar(new JSONObject(NOT_FOUND)));
		assertEquals("application/javascript;charset=utf-8", type(wrapped));
		settings().put("allowLegacyContentType", true);
		// The legacy setting switches JSONP from application/javascript to text/javascript.
		assertEquals("text/javascript;charset=utf-8", type(get(UNKNOWN + "?f=json&callback=cb")));
	}

	@Test
	public void otherFormatsShowTheErrorPageWithTheCode() throws Exception {
		assertErrorPage(500, "The requested item was not found.", get(UNKNOWN));
		assertErrorPage(404, "Resource 'register' was not found.", get(TYPES + "/register"));
		// Without a token, f=xml gets the 499 "Token Required." error as an HTML page rather than
		// as XML.
		assertErrorPage(499, "Token Required.", get("/x?f=xml"));
		assertErrorPage(400, "Unsupported response format 'bogus'.", get(TYPES + "?f=bogus"));
		String token = adminToken();
		settings().put("readOnly", true);
		assertErrorPage(403, "The site is read-only. This operation is not allowed.",
				post(TYPES + "/register?friendlyName=PostgreSQL&token=" + token, ""));
	}

	@Test
	public void htmlPassesThroughAndJsonFormatsWriteTheJsonAnswer() throws Exception {
		// A missing f and f=html both pass the servlet's HTML page through with status 200.
		for (String query : new String[] { "", "?f=html" }) {
			Answer page = get(TYPES + query);
			assertEquals(200, page.status);
			assertEquals("text/html;charset=utf-8", type(page));
			assertTrue(page.body, page.body.contains("<h1>Relational datastore types</h1>"));
		}
		// Has no "code" key, and similar() fails on extra keys, so the GET-only login error must
		// carry no code.
		String postOnly = "{\"status\":\"error\",\"messages\":[\"This operation is only supported over POST.\"]}";
		// "EJB" is handled like "json" here.
		for (String format : new String[] { "json", "EJB" }) {
			Answer json = get("/login?f=" + format);
			assertJson(postOnly, json);
			assertEquals("application/json;charset=utf-8", type(json));
		}
		Answer pjson = get("/login?f=pjson");
		assertEquals(new JSONObject(postOnly).toString(2), pjson.body);
		assertEquals("text/plain;charset=utf-8", type(pjson));
	}

	@Test
	public void otherFormatsWriteWhatTheServletProducedWithTheirContentType() throws Exception {
		// Pairs of format name and the Content-Type expected for it; the loop below steps by 2.
		String[] formats = { "xml", "text/xml", "rss", "application/rss+xml", "atom", "application/atom+xml", "csv",
				"text/csv", "file", "text/html" };
		for (int i = 0; i < formats.length; i += 2) {
			Answer answer = get(TYPES + "?f=" + formats[i]);
			assertEquals(formats[i], 200, answer.status);
			assertEquals(formats[i + 1] + ";charset=utf-8", type(answer));
			// The body is still the HTML page, so these formats keep the servlet's output and
			// change only the declared type.
			assertTrue(answer.body, answer.body.contains("<h1>Relational datastore types</h1>"));
		}
	}

	@Test
	public void permissionToJson() {
		GISServiceWebhooksCollectionServlet servlet = new GISServiceWebhooksCollectionServlet();
		JSONObject json = servlet.toJSON(new Permission("ann", new Permission.Rule(true),
				new Permission.Resource("services/Parcels.FeatureServer"), "edit"));
		assertTrue(json.toString(), json.similar(new JSONObject("{\"principal\":\"ann\",\"permission\":{\"isAllowed\":true},"
				+ "\"resource\":\"services/Parcels.FeatureServer\",\"operation\":\"edit\"}")));
		// A root resource of "/" or "" must serialize as an explicit JSON null; has() and isNull()
		// together rule out a missing key.
		for (String root : new String[] { "/", "" }) {
			json = servlet.toJSON(new Permission("ann", new Permission.Rule(false), new Permission.Resource(root), "edit"));
			assertTrue(json.toString(), json.has("resource") && json.isNull("resource"));
		}
	}
}
