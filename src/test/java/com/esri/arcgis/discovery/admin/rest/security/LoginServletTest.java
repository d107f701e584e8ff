/*
 * Exercises the admin login endpoint: password login, portal-token login on a federated site,
 * logout, HTML redirects, error messages, and the web-adaptor-only mode. Each test posts
 * credentials or a token. It then checks the JSON status and messages, the ADMIN_TOKEN and
 * ADMIN_PRIVILEGE cookies, or the Location header. Cookies and tokens from a login are sent back
 * on later requests to show they grant administrator access. Settings changed at the start of a
 * test shape every request after them in that test.
 */
package com.esri.arcgis.discovery.admin.rest.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.admin.rest.AdminTestBase;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.Test;

public class LoginServletTest extends AdminTestBase {

	/**
	 * Reads the "messages" array from a JSON error answer; getJSONArray throws if the answer has
	 * none.
	 */
	private static JSONArray messagesOf(Answer answer) {
		return answer.json().getJSONArray("messages");
	}

	@Test
	public void logInWithUserNameAndPasswordMakesLaterRequestsTheAdministrators() throws Exception {
		Answer login = post("/login?f=json", form("username", "siteadmin", "password", "siteadmin1"));
		assertEquals("success", login.json().getString("status"));
		// Without a forwarded host the ADMIN_TOKEN value is a hex token, then "|", then nothing.
		// With X-Forwarded-Host, a second hex part follows the pipe.
		assertTrue(login.cookie("ADMIN_TOKEN"), login.cookie("ADMIN_TOKEN").matches("ADMIN_TOKEN=[0-9a-f]+\\|;.*"));
		assertTrue(login.cookie("ADMIN_PRIVILEGE").startsWith("ADMIN_PRIVILEGE=siteadmin:ADMINISTER:"));
		assertTrue(post("/login?f=json", form("username", "siteadmin", "password", "siteadmin1"), "X-Forwarded-Host",
				"proxy.example").cookie("ADMIN_TOKEN").matches("ADMIN_TOKEN=[0-9a-f]+\\|[0-9a-f]+;.*"));

		// Keeps only "name=value" before the first ";", dropping cookie attributes, so it can be
		// sent back as a Cookie header.
		String cookie = login.cookie("ADMIN_TOKEN").split(";")[0];
		assertEquals(200, get("/data/relationalDatastoreTypes/register", "Cookie", cookie).status);
		assertEquals(200, get("/data/relationalDatastoreTypes/register?token=" + tokenOf(login)).status);
		// The same resource with neither cookie nor token is expected to answer 404.
		assertEquals(404, get("/data/relationalDatastoreTypes/register").status);
	}

	@Test
	public void htmlLogInRedirectsOnlyUnderTheBaseUrl() throws Exception {
		String credentials = form("username", "siteadmin", "password", "siteadmin1");
		// An HTML login without a redirect answers 302 to the site's base URL.
		Answer toParent = post("/login", credentials);
		assertEquals(302, toParent.status);
		assertEquals(base, toParent.header("Location"));

		String target = base + "/services/x";
		// The login page puts the decoded redirect target into its form action, so a post from
		// that form keeps the redirect.
		assertTrue(get("/login?redirect=" + URLEncoder.encode(target, "UTF-8")).body
				.contains("action=\"login?redirect=" + target + "\""));
		assertEquals(target, post("/login?redirect=" + target, credentials).header("Location"));

		// A redirect outside the base URL gets no Location header and an error message in the
		// body.
		Answer outside = post("/login?redirect=http://elsewhere.example/", credentials);
		assertNull(outside.header("Location"));
		assertTrue(outside.body.contains("The redirect parameter is not valid."));
	}

	@Test
	public void logInErrors() throws Exception {
		assertEquals("Required parameter 'username' is missing.",
				messagesOf(post("/login?f=json", form("password", "x"))).getString(0));
		// The missing-parameter message appears in both the JSON answer and the HTML page.
		assertTrue(post("/login", form("password", "x")).body.contains("Required parameter 'username' is missing."));
		assertEquals("Invalid user name or password.",
				messagesOf(post("/login?f=json", form("username", "siteadmin", "password", "wrong"))).getString(0));
		// viewer's password is right but it lacks privilege, giving "Authorization failed.";
		// publisher is accepted.
		assertTrue(messagesOf(post("/login?f=json", form("username", "viewer", "password", "viewer1"))).getString(0)
				.startsWith("Authorization failed."));
		assertEquals("success", post("/login?f=json", form("username", "publisher", "password", "publisher1")).json()
				.getString("status"));
		assertEquals("This operation is only supported over POST.", messagesOf(get("/login?f=json")).getString(0));
	}

	@Test
	public void webAdaptorOnlySiteLetsOnlyThePrimaryAdministratorInDirectly() throws Exception {
		// Web-adaptor authentication with direct access off: publisher is refused directly, and
		// siteadmin may still log in directly. A wrong siteadmin password still gives the usual
		// credentials message.
		settings().put("authenticationMode", "WEB_ADAPTOR_AUTHENTICATION").put("allowDirectAccess", false);
		assertEquals("This site only allows administrators to log in through its web adaptor.",
				messagesOf(post("/login?f=json", form("username", "publisher", "password", "publisher1"))).getString(0));
		assertEquals("Invalid user name or password.",
				messagesOf(post("/login?f=json", form("username", "siteadmin", "password", "wrong"))).getString(0));
		assertEquals("success",
				post("/login?f=json", form("username", "siteadmin", "password", "siteadmin1")).json().getString("status"));
		// Coming through a forwarded host with port 443, publisher is accepted.
		assertEquals("success", post("/login?f=json", form("username", "publisher", "password", "publisher1"),
				"X-Forwarded-Host", "proxy.example:443").json().getString("status"));
	}

	@Test
	public void logOutExpiresBothCookies() throws Exception {
		Answer login = post("/login?f=json", form("username", "siteadmin", "password", "siteadmin1"));
		// Both cookies are joined into one Cookie header with "; " between them.
		String cookies = login.cookie("ADMIN_TOKEN").split(";")[0] + "; " + login.cookie("ADMIN_PRIVILEGE").split(";")[0];
		Answer logout = post("/login?operation=logout&f=json", "", "Cookie", cookies);
		assertEquals("success", logout.json().getString("status"));
		// Max-Age=0 tells the browser to delete each cookie at once.
		assertTrue(logout.cookie("ADMIN_TOKEN").contains("Max-Age=0"));
		assertTrue(logout.cookie("ADMIN_PRIVILEGE").contains("Max-Age=0"));
		// An HTML logout redirects to the base URL.
		assertEquals(base, post("/login?operation=logout", "", "Cookie", cookies).header("Location"));
	}

	@Test
	public void logInWithAPortalTokenOnAFederatedSite() throws Exception {
		settings().put("federated", true);
		Answer login = post("/login?token=portal-admin-token&f=json", "");
		assertEquals("success", login.json().getString("status"));
		// A portal login stores the portal token itself followed by "|" and the base URL as the
		// ADMIN_TOKEN value.
		assertTrue(login.cookie("ADMIN_TOKEN").startsWith("ADMIN_TOKEN=portal-admin-token|" + base + ";"));
		assertTrue(login.cookie("ADMIN_PRIVILEGE").startsWith("ADMIN_PRIVILEGE=portaladmin:ADMINISTER:"));
		assertEquals(200, get("/data/relationalDatastoreTypes/register", "Cookie",
				"ADMIN_TOKEN=portal-admin-token|" + base).status);
		assertEquals("success", post("/login?token=portal-publisher-token&f=json", "").json().getString("status"));
	}

	@Test
	public void portalTokenErrors() throws Exception {
		settings().put("federated", true);
		// An unknown token and the viewer's token both get the credentials message; a token with
		// no category gets a "Forbidden: " message.
		assertEquals("Invalid user name or password.",
				messagesOf(post("/login?token=unknown&f=json", "")).getString(0));
		assertEquals("Invalid user name or password.",
				messagesOf(post("/login?token=portal-viewer-token&f=json", "")).getString(0));
		assertTrue(messagesOf(post("/login?token=portal-noncategory-token&f=json", "")).getString(0)
				.startsWith("Forbidden: "));
		// With the portal setting removed, two messages come back in a fixed order: the
		// configuration error, then the credentials message.
		settings().remove("portal");
		JSONArray messages = messagesOf(post("/login?token=portal-admin-token&f=json", ""));
		assertEquals("Portal is not configured for this site.", messages.getString(0));
		assertEquals("Invalid user name or password.", messages.getString(1));
	}

	@Test
	public void otherResourcesWithoutATokenAskForOne() throws Exception {
		// The root and other paths give different wording but both use code 499.
		Answer root = get("/?f=json");
		assertEquals("Token Required.", messagesOf(root).getString(0));
		assertEquals(499, root.json().getInt("code"));
		Answer other = get("/x?f=json");
		assertEquals("A token is required.", messagesOf(other).getString(0));
		assertEquals(499, other.json().getInt("code"));

		assertEquals(base + "/login", get("/").header("Location"));
		// The redirect parameter is the URL-encoded full original URL including its query, e.g.
		// base + "/x/y?a=1".
		assertEquals(base + "/login?redirect=" + URLEncoder.encode(base + "/x/y?a=1", "UTF-8"),
				get("/x/y?a=1").header("Location"));
		Answer xml = get("/x?f=xml");
		assertEquals(499, xml.status);
		assertTrue(xml.body.contains("Token Required."));
	}
}
