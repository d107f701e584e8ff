/*
 * Exercises the relational datastore types resource over HTTP: listing, showing one type,
 * registering a built-in or an uploaded type, editing its dialect info, and unregistering it. Each
 * case is checked in JSON and HTML and both with and without an administrator token. Tests share
 * one running server. They reach into the live settings to add services, set the uploads folder or
 * make the site read-only, and AdminTestBase restores those settings after each test.
 */
package com.esri.arcgis.discovery.admin.rest.dataspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.admin.rest.AdminTestBase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RelationalDatastoreTypesServletTest extends AdminTestBase {
	private static final String TYPES = "/data/relationalDatastoreTypes";

	/**
	 * Reads the list without a token and returns the listed type whose id matches, or null when
	 * none does.
	 */
	private static JSONObject listed(String id) throws Exception {
		JSONArray types = get(TYPES + "?f=json").json().getJSONArray("types");
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).getString("id").equals(id)) {
				return types.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Creates a fresh temp folder holding one manifest file, then points the uploadsFolder setting
	 * at it; the register form then offers the file name without ".json" as an item id.
	 */
	private static Path uploadsWith(String itemFile, String content) throws Exception {
		Path uploads = Files.createTempDirectory("uploads");
		Files.write(uploads.resolve(itemFile), content.getBytes(StandardCharsets.UTF_8));
		settings().put("uploadsFolder", uploads.toString());
		return uploads;
	}

	@Test
	public void listShowsRegisteredTypesAndTheRegisterLinkToTheAdministratorOnly() throws Exception {
		String token = adminToken();
		post(TYPES + "/register?friendlyName=PostgreSQL&f=json&token=" + token, "");
		JSONObject type = listed("postgresql");
		assertEquals("/relationalDatastoreTypes/postgresql", type.getString("path"));
		assertEquals("PostgreSQL", type.getJSONObject("dialectInfo").getString("name"));
		// The HTML list shows the register link only when the request carries an administrator
		// token.
		assertTrue(get(TYPES + "?token=" + token).body.contains("relationalDatastoreTypes/register"));
		assertFalse(get(TYPES).body.contains("relationalDatastoreTypes/register"));
	}

	@Test
	public void showOneTellsTheAdministratorItsDependentServices() throws Exception {
		String token = adminToken();
		post(TYPES + "/register?friendlyName=PostgreSQL&f=json&token=" + token, "");
		JSONObject shown = get(TYPES + "/postgresql?f=json&token=" + token).json();
		assertEquals("postgresql", shown.getString("id"));
		assertEquals("[\"Data/Catalog.RelationalCatalogServer\"]", shown.getJSONArray("dependentServices").toString());
		// Without a token, the JSON for one type leaves out dependentServices entirely.
		assertFalse(get(TYPES + "/postgresql?f=json").json().has("dependentServices"));
		assertTrue(get(TYPES + "/postgresql?token=" + token).body.contains("Data/Catalog.RelationalCatalogServer"));

		// Adding a root-folder service whose connection properties name postgresql makes it a
		// dependent, listed as NAME.TYPE with no folder prefix.
		settings().getJSONArray("folders").getJSONObject(0).getJSONArray("services").put(new JSONObject(
				"{\"name\":\"Root\",\"type\":\"RelationalCatalogServer\",\"provider\":\"ADS\","
						+ "\"jsonProperties\":{\"connectionProperties\":{\"datastoreType\":\"postgresql\"}}}"));
		assertTrue(get(TYPES + "/postgresql?f=json&token=" + token).json().getJSONArray("dependentServices")
				.toList().contains("Root.RelationalCatalogServer"));

		Answer unknown = get(TYPES + "/nosuchtype?f=json");
		assertEquals("The requested item was not found.", unknown.json().getJSONArray("messages").getString(0));
	}

	@Test
	public void registerASupportedType() throws Exception {
		String token = adminToken();
		// Unregisters first, so the register form is expected to offer MariaDB before registration
		// and to drop it afterwards.
		post(TYPES + "/mariadb/unregister?f=json&token=" + token, "");
		assertTrue(get(TYPES + "/register?token=" + token).body.contains("value=\"MariaDB\""));
		JSONObject registered = post(TYPES + "/register?friendlyName=MariaDB&f=json&token=" + token, "").json();
		assertEquals("success", registered.getString("status"));
		assertEquals("mariadb", registered.getString("id"));
		assertFalse(listed("mariadb").getBoolean("isCustom"));
		assertFalse(get(TYPES + "/register?token=" + token).body.contains("value=\"MariaDB\""));
		// Without f, the form post redirects to the new type's URL under the collection.
		assertEquals(base + TYPES + "/mariadb",
				post(TYPES + "/register?token=" + token, form("friendlyName", "MariaDB")).header("Location"));
	}

	@Test
	public void registerRefusals() throws Exception {
		String token = adminToken();
		// Without a token, register is reported as not found: a 404 status for HTML, and code 404
		// inside the JSON body.
		assertEquals(404, get(TYPES + "/register").status);
		assertEquals(404, post(TYPES + "/register?friendlyName=MariaDB&f=json", "").json().getInt("code"));

		// An unknown friendly name fails with the message filled from
		// ERROR_REGISTERING_DATASPACE_ITEM; the HTML answer shows the same message on the form
		// page.
		Answer unknown = post(TYPES + "/register?friendlyName=Nothing&f=json&token=" + token, "");
		assertEquals("Failed to register the relational datastore type 'Nothing'.",
				unknown.json().getJSONArray("messages").getString(0));
		Answer page = post(TYPES + "/register?token=" + token, form("friendlyName", "Nothing"));
		assertTrue(page.body.contains("Failed to register the relational datastore type 'Nothing'."));
		assertTrue(page.body.contains("<form method=\"post\" action=\"register\">"));

		// With readOnly set, even the administrator is refused with code 403.
		settings().put("readOnly", true);
		assertEquals(403, post(TYPES + "/register?friendlyName=MariaDB&f=json&token=" + token, "").json().getInt("code"));
	}

	@Test
	public void registerAnUploadedManifestAsACustomType() throws Exception {
		String token = adminToken();
		// A registered upload takes its id from dialectInfo.id in the manifest ("customdb77"), not
		// from the item id, and it is listed as custom.
		uploadsWith("item77.json", "{\"dialectInfo\":{\"id\":\"customdb77\",\"name\":\"Custom\"}}");
		assertTrue(get(TYPES + "/register?token=" + token).body.contains("value=\"item77\""));

		JSONObject registered = post(TYPES + "/register?itemId=item77&f=json&token=" + token, "").json();
		assertEquals("customdb77", registered.getString("id"));
		assertTrue(listed("customdb77").getBoolean("isCustom"));
		assertFalse(get(TYPES + "/register?token=" + token).body.contains("value=\"item77\""));
	}

	@Test
	public void editReplacesTheDialectInfoAndKeepsTheId() throws Exception {
		String token = adminToken();
		uploadsWith("item88.json", "{\"dialectInfo\":{\"id\":\"editme\",\"name\":\"Before\"}}");
		post(TYPES + "/register?itemId=item88&f=json&token=" + token, "");
		assertTrue(get(TYPES + "/editme/edit?token=" + token).body.contains("name=\"dialectInfo\""));

		// The posted dialectInfo carries a different id, yet the stored type keeps "editme" and
		// takes only the new name.
		Answer edited = post(TYPES + "/editme/edit?f=json&token=" + token,
				form("dialectInfo", "{\"id\":\"other\",\"name\":\"After\"}"));
		assertEquals("success", edited.json().getString("status"));
		JSONObject dialectInfo = listed("editme").getJSONObject("dialectInfo");
		assertEquals("After", dialectInfo.getString("name"));
		assertEquals("editme", dialectInfo.getString("id"));
	}

	@Test
	public void editRefusals() throws Exception {
		String token = adminToken();
		post(TYPES + "/register?friendlyName=PostgreSQL&f=json&token=" + token, "");
		// A non-JSON dialectInfo is refused with a message naming the parameter.
		Answer notJson = post(TYPES + "/postgresql/edit?f=json&token=" + token, form("dialectInfo", "not json"));
		assertTrue(notJson.body.contains("The dialectInfo parameter is not valid JSON."));

		// Editing a missing type returns two messages, in this order.
		JSONArray messages = post(TYPES + "/nosuchtype/edit?f=json&token=" + token, form("dialectInfo", "{}")).json()
				.getJSONArray("messages");
		assertEquals("The relational datastore type 'nosuchtype' does not exist.", messages.getString(0));
		assertEquals("The type must be registered before it is edited.", messages.getString(1));
		assertEquals(404, post(TYPES + "/postgresql/edit?f=json", form("dialectInfo", "{}")).json().getInt("code"));
	}

	@Test
	public void unregisterRemovesTheType() throws Exception {
		String token = adminToken();
		// The friendly name "SQL Server" registers under the id "sqlserver".
		post(TYPES + "/register?friendlyName=SQL%20Server&f=json&token=" + token, "");
		assertTrue(get(TYPES + "/sqlserver/unregister?token=" + token).body.contains("<form method=\"post\""));
		assertEquals("success", post(TYPES + "/sqlserver/unregister?f=json&token=" + token, "").json()
				.getString("status"));
		assertEquals(null, listed("sqlserver"));
		// A second unregister of the same type answers with an error status.
		assertEquals("error", post(TYPES + "/sqlserver/unregister?f=json&token=" + token, "").json()
				.getString("status"));

		post(TYPES + "/register?friendlyName=SQL%20Server&f=json&token=" + token, "");
		// The HTML unregister redirects two levels up, to the collection itself.
		assertEquals(base + TYPES, post(TYPES + "/sqlserver/unregister?token=" + token, "").header("Location"));
		assertEquals(404, post(TYPES + "/sqlserver/unregister?f=json", "").json().getInt("code"));
	}
}
