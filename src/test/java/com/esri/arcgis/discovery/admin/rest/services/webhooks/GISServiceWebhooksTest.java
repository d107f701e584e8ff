/*
 * Tests the webhook resources under a service: listing, creating, showing one hook, bulk activate,
 * deactivate and delete, and who may use them. It also covers unknown paths, the site's webhook
 * settings, validation messages, behaviour that depends on service type, the HTML forms and
 * read-only mode. Requests go through admin(), which appends an administrator token fetched once
 * and kept in a static field for the whole class. Each test creates hooks under its own names, and
 * named() finds one by name in the service's list. Tests check the JSON fields, the HTML pages,
 * and that a signature key never shows.
 */
package com.esri.arcgis.discovery.admin.rest.services.webhooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.admin.rest.AdminTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class GISServiceWebhooksTest extends AdminTestBase {
	private static final String PARCELS = "/services/Parcels.FeatureServer/webhooks";
	private static final String GEOCODE = "/services/Tools/Geocode.GPServer/webhooks";
	private static final String BASEMAP = "/services/Basemap.MapServer/webhooks";
	/**
	 * Set on first use by admin() and reused by every later call in this class, across tests.
	 */
	private static String token;

	/**
	 * Appends the token with "&" if the path already has a query, otherwise with "?": "/x?f=json"
	 * becomes "/x?f=json&token=T" and "/x" becomes "/x?token=T".
	 */
	private static String admin(String path) throws Exception {
		if (token == null) {
			token = adminToken();
		}
		return path + (path.contains("?") ? "&" : "?") + "token=" + token;
	}

	/**
	 * Posts the name/value pairs as form fields to the service's createWebhook operation and asks
	 * for JSON.
	 */
	private static Answer create(String service, String... pairs) throws Exception {
		return post(admin(service + "/createWebhook?f=json"), form(pairs));
	}

	private static String id(Answer created) {
		return created.json().getString("id");
	}

	private static JSONArray list(String service) throws Exception {
		return get(admin(service + "?f=json")).json().getJSONArray("webhooks");
	}

	/**
	 * Returns the first webhook in the service's JSON list whose name matches exactly, or null if
	 * none does.
	 */
	private static JSONObject named(String service, String name) throws Exception {
		JSONArray webhooks = list(service);
		for (int i = 0; i < webhooks.length(); i++) {
			if (webhooks.getJSONObject(i).getString("name").equals(name)) {
				return webhooks.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONArray messages(Answer answer) {
		return answer.json().getJSONArray("messages");
	}

	private static String message(Answer answer) {
		return messages(answer).getString(0);
	}

	/**
	 * Reads "code" from a JSON answer. getInt throws when it is missing, so use this only on paths
	 * expected to fail.
	 */
	private static int code(String path) throws Exception {
		return get(admin(path + "?f=json")).json().getInt("code");
	}

	@Test
	public void listShowsTheServicesWebhooksWithoutSignatureKeys() throws Exception {
		// Only "list 1" has a signature key, and neither the JSON list nor the HTML page may
		// reveal it.
		create(PARCELS, "name", "list 1", "hookUrl", "https://example.com/a", "changeTypes", "*", "signatureKey", "s3cret");
		create(PARCELS, "name", "list 2", "hookUrl", "https://example.com/b", "changeTypes", "*");
		JSONObject first = named(PARCELS, "list 1");
		assertEquals("https://example.com/a", first.getString("hookUrl"));
		assertFalse(first.has("signatureKey"));
		assertNotNull(named(PARCELS, "list 2"));
		// Lists are per service, so the Parcels hook is absent from Geocode's list.
		assertNull(named(GEOCODE, "list 1"));

		Answer page = get(admin(PARCELS));
		assertTrue(page.body.contains(">list 1</a>") && page.body.contains(">list 2</a>"));
		assertFalse(page.body.contains("s3cret"));
	}

	@Test
	public void createAnswersTheNewWebhookAndListsIt() throws Exception {
		// "FeaturesCreated, FeaturesUpdated" comes back without the space, and scheduleInfo is
		// parsed as JSON. The owner is the administrator who created the hook.
		JSONObject created = create(PARCELS, "name", "create 1", "hookUrl", "https://example.com/c",
				"changeTypes", "FeaturesCreated, FeaturesUpdated", "signatureKey", "k", "active", "true",
				"payloadFormat", "pjson", "payloadContentType", "application/x-www-form-urlencoded",
				"scheduleInfo", "{\"state\":\"disabled\"}").json();
		// The service name is answered without its type suffix or folder.
		assertEquals("Parcels", created.getString("serviceName"));
		assertEquals("FeaturesCreated,FeaturesUpdated", created.getString("changeTypes"));
		assertTrue(created.getBoolean("active"));
		assertEquals("pjson", created.getString("payloadFormat"));
		assertEquals("application/x-www-form-urlencoded", created.getString("payloadContentType"));
		assertEquals("disabled", created.getJSONObject("scheduleInfo").getString("state"));
		assertEquals("siteadmin", created.getString("owner"));
		assertFalse(created.has("signatureKey"));
		assertEquals(created.getString("id"), named(PARCELS, "create 1").getString("id"));
	}

	@Test
	public void showOneAnswersThatWebhookOrNotFound() throws Exception {
		String id = id(create(GEOCODE, "name", "show 1", "hookUrl", "https://example.com/s", "signatureKey", "s3cret"));
		JSONObject shown = get(admin(GEOCODE + "/" + id + "?f=json")).json();
		assertEquals("show 1", shown.getString("name"));
		// A service inside a folder reports that folder as folderName.
		assertEquals("Tools", shown.getString("folderName"));
		assertFalse(shown.has("signatureKey"));
		Answer page = get(admin(GEOCODE + "/" + id));
		assertTrue(page.body.contains("show 1") && page.body.contains(id));
		assertFalse(page.body.contains("s3cret"));

		// An unknown id gives 404 both as the JSON code and as the HTML status.
		assertEquals(404, code(GEOCODE + "/no-such-id"));
		assertEquals(404, get(admin(GEOCODE + "/no-such-id")).status);
		// an id is looked for only among the webhooks of the service in the URL
		assertEquals(404, code(PARCELS + "/" + id));
	}

	@Test
	public void bulkOperationsTouchOnlyThatService() throws Exception {
		// Two Parcels hooks start in opposite states, and a Geocode hook shows that the bulk
		// operations leave other services alone.
		create(PARCELS, "name", "bulk 1", "hookUrl", "https://example.com/1", "changeTypes", "*", "active", "true");
		create(PARCELS, "name", "bulk 2", "hookUrl", "https://example.com/2", "changeTypes", "*", "active", "false");
		String other = id(create(GEOCODE, "name", "bulk other", "hookUrl", "https://example.com/3", "active", "true"));

		assertEquals("success", run(PARCELS + "/deactivateAll"));
		// Checked by a string search over the serialized list, so no hook may still show
		// "active":true.
		assertFalse(list(PARCELS).toString().contains("\"active\":true"));
		assertTrue(get(admin(GEOCODE + "/" + other + "?f=json")).json().getBoolean("active"));
		assertEquals("success", run(PARCELS + "/activateAll"));
		assertFalse(list(PARCELS).toString().contains("\"active\":false"));
		assertEquals("success", run(PARCELS + "/deleteAll"));
		assertEquals(0, list(PARCELS).length());
		assertEquals("bulk other", get(admin(GEOCODE + "/" + other + "?f=json")).json().getString("name"));
	}

	private static String run(String operation) throws Exception {
		return post(admin(operation + "?f=json"), "").json().getString("status");
	}

	@Test
	public void onlyTheAdministratorMayUseWebhooks() throws Exception {
		// No token and a publisher token both get this message, in JSON and in HTML. An admin
		// token sent as a cookie with an empty part after the pipe is accepted.
		String noPrivilege = "The user does not have administrator privileges.";
		assertEquals(noPrivilege, message(get(PARCELS + "?f=json")));
		String publisher = tokenOf(post("/login?f=json", form("username", "publisher", "password", "publisher1")));
		assertEquals(noPrivilege, message(get(PARCELS + "?f=json&token=" + publisher)));
		assertTrue(get(PARCELS + "?token=" + publisher).body.contains(noPrivilege));
		assertTrue(get(PARCELS + "?f=json", "Cookie", "ADMIN_TOKEN=" + adminToken() + "|").json().has("webhooks"));
	}

	@Test
	public void unknownServicesFoldersAndResourcesAreNotFound() throws Exception {
		// Each path is not found: unknown service, a service under the wrong folder, an unknown
		// folder, the wrong service type, a non-webhook child, and the service without
		// "/webhooks".
		assertEquals(404, code("/services/Nope.FeatureServer/webhooks"));
		assertEquals(404, get(admin("/services/Nope.FeatureServer/webhooks")).status);
		assertEquals(404, code("/services/Tools/Parcels.FeatureServer/webhooks"));
		assertEquals(404, code("/services/Nope/Geocode.GPServer/webhooks"));
		assertEquals(404, code("/services/Parcels.MapServer/webhooks"));
		assertEquals(404, code("/services/Parcels.FeatureServer/other"));
		assertEquals(404, code("/services/Parcels.FeatureServer"));
	}

	@Test
	public void disabledOrDisallowedWebhooksShowTheErrorPage() throws Exception {
		// webhooksEnabled and webhooksAllowed each give their own message.
		settings().put("webhooksEnabled", false);
		assertTrue(get(admin(PARCELS + "?f=json")).body.contains("Support for webhooks is disabled on this site."));
		settings().put("webhooksEnabled", true).put("webhooksAllowed", false);
		assertTrue(get(admin(PARCELS)).body.contains("This site does not allow webhooks."));
	}

	@Test
	public void createReportsEveryFailedCheckAndCreatesNothing() throws Exception {
		String url = "A valid payload URL is required.", name = "The webhook name is not valid.";
		String types = "Change types are not valid.";
		assertEquals(url, message(create(PARCELS, "name", "bad 1", "hookUrl", "ftp://example.com", "changeTypes", "*")));
		assertEquals(name, message(create(PARCELS, "hookUrl", "https://example.com", "changeTypes", "*")));
		assertEquals(name, message(create(PARCELS, "name", "bad/1", "hookUrl", "https://example.com", "changeTypes", "*")));
		assertEquals(types, message(create(PARCELS, "name", "bad 1", "hookUrl", "https://example.com")));
		assertEquals(types, message(create(PARCELS, "name", "bad 1", "hookUrl", "https://example.com",
				"changeTypes", "FeaturesCreated,Unknown")));
		// Every check runs and the messages come in the order URL, name, types. The lowercase
		// "featurescreated" is refused, so change types match case-sensitively.
		JSONArray all = messages(create(PARCELS, "name", "bad 1!", "hookUrl", "x", "changeTypes", "featurescreated"));
		assertEquals("[\"" + url + "\",\"" + name + "\",\"" + types + "\"]", all.toString());
		// A failed create stores nothing.
		assertNull(named(PARCELS, "bad 1"));
	}

	@Test
	public void createRefusesADuplicateNameOnTheSameServiceAndAnUnparsableUrl() throws Exception {
		create(PARCELS, "name", "dup 1", "hookUrl", "https://example.com/d", "changeTypes", "*");
		// A second hook with the same name on the same service is refused and the first keeps its
		// URL; the same name on another service is allowed.
		assertEquals("A webhook with this name already exists for this service.",
				message(create(PARCELS, "name", "dup 1", "hookUrl", "https://example.com/e", "changeTypes", "*")));
		assertEquals("https://example.com/d", named(PARCELS, "dup 1").getString("hookUrl"));
		assertEquals("dup 1", create(GEOCODE, "name", "dup 1", "hookUrl", "https://example.com/d").json().getString("name"));

		// A URL that cannot be parsed gets a different message from the ftp case, naming the URL
		// and the hook.
		assertEquals("Payload URL http//bad url is not valid for webhook dup 2",
				message(create(PARCELS, "name", "dup 2", "hookUrl", "http//bad url", "changeTypes", "*")));
		assertNull(named(PARCELS, "dup 2"));
	}

	@Test
	public void serviceTypeDecidesWhetherAndWhatAWebhookTakes() throws Exception {
		// On this GP service change types are not checked (even "Bogus" passes) and come back
		// empty, and scheduleInfo is emptied.
		JSONObject gp = create(GEOCODE, "name", "type 1", "hookUrl", "https://example.com/g", "changeTypes", "Bogus",
				"scheduleInfo", "{\"state\":\"disabled\"}").json();
		assertEquals("", gp.getString("changeTypes"));
		assertEquals(0, gp.getJSONObject("scheduleInfo").length());

		assertEquals("Webhooks are not supported by this service.",
				message(create(BASEMAP, "name", "type 1", "hookUrl", "https://example.com/m", "changeTypes", "*")));
		// Gives folders[0].services[1] the ChangeTracking capability; after that BASEMAP accepts
		// webhooks but checks their change types.
		settings().getJSONArray("folders").getJSONObject(0).getJSONArray("services").getJSONObject(1)
				.put("capabilities", "Map,ChangeTracking");
		assertEquals("Change types are not valid.",
				message(create(BASEMAP, "name", "type 1", "hookUrl", "https://example.com/m", "changeTypes", "Bogus")));
		// For this map service, payloadFormat "xml" is answered as "json" and the content type as
		// application/json. "active" defaults to false, and the unparsable scheduleInfo "{" comes
		// back with state "enabled".
		JSONObject map = create(BASEMAP, "name", "type 1", "hookUrl", "https://example.com/m", "changeTypes",
				"LayerSchemaChanged", "payloadFormat", "xml", "payloadContentType", "text/plain", "scheduleInfo", "{").json();
		assertEquals("LayerSchemaChanged", map.getString("changeTypes"));
		assertEquals("json", map.getString("payloadFormat"));
		assertEquals("application/json", map.getString("payloadContentType"));
		assertFalse(map.getBoolean("active"));
		assertEquals("enabled", map.getJSONObject("scheduleInfo").getString("state"));
	}

	@Test
	public void createInHtml() throws Exception {
		// A GET in HTML shows the create form, while a GET asking for JSON is refused.
		assertTrue(get(admin(PARCELS + "/createWebhook")).body.contains("name=\"hookUrl\""));
		assertEquals("This operation is only supported over POST.",
				message(get(admin(PARCELS + "/createWebhook?f=json"))));
		// A failed HTML create does not redirect, shows the error in the page and stores nothing.
		Answer failed = post(admin(PARCELS + "/createWebhook"), form("name", "html 1", "hookUrl", "https://example.com/h",
				"changeTypes", "Bogus"));
		assertTrue(failed.header("Location") == null && failed.body.contains("Change types are not valid."));
		assertNull(named(PARCELS, "html 1"));

		Answer created = post(admin(PARCELS + "/createWebhook"), form("name", "html 1", "hookUrl", "https://example.com/h",
				"changeTypes", "*"));
		// A successful HTML create answers 302 back to the service's webhook list.
		assertEquals(302, created.status);
		assertEquals(base + PARCELS, created.header("Location"));
		assertNotNull(named(PARCELS, "html 1"));
		// A duplicate name in HTML gives the error page without a redirect.
		Answer again = post(admin(PARCELS + "/createWebhook"), form("name", "html 1", "hookUrl", "https://e.com", "changeTypes", "*"));
		assertTrue(again.header("Location") == null && again.body.contains("<h1>Error</h1>"));
	}

	@Test
	public void operationsInHtmlAndOnAReadOnlySite() throws Exception {
		// A GET on a bulk operation in HTML shows a form that posts to it, and an HTML POST
		// redirects to the list.
		Answer form = get(admin(PARCELS + "/deactivateAll"));
		assertTrue(form.body.contains("deactivateAll") && form.body.contains("method=\"post\""));
		assertEquals("This operation is only supported over POST.",
				message(get(admin(PARCELS + "/deleteAll?f=json"))));
		assertEquals(base + PARCELS, post(admin(PARCELS + "/activateAll"), "").header("Location"));

		String id = id(create(GEOCODE, "name", "ro 1", "hookUrl", "https://example.com/r"));
		// On a read-only site an HTML GET of deleteAll, a JSON POST of activateAll and a create
		// all give 403. The hook made earlier without "active" stays inactive.
		settings().put("readOnly", true);
		assertEquals(403, get(admin(GEOCODE + "/deleteAll")).status);
		assertEquals(403, post(admin(GEOCODE + "/activateAll?f=json"), "").json().getInt("code"));
		assertEquals(403, create(GEOCODE, "name", "ro 2", "hookUrl", "https://e.com").json().getInt("code"));
		assertFalse(get(admin(GEOCODE + "/" + id + "?f=json")).json().getBoolean("active"));
	}
}
