/*
 * Checks that GET /login serves an HTML login form with a password field, and that a JSON request
 * without a token is answered with a token-required error carrying code 499 in its body.
 */
package com.esri.arcgis.discovery.admin.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class StartTest extends AdminTestBase {

	@Test
	public void loginPageAndTokenRequiredAnswer() throws Exception {
		Answer login = get("/login");
		assertEquals(200, login.status);
		assertTrue(login.body.contains("<form method=\"post\""));
		assertTrue(login.body.contains("name=\"password\""));

		// Any unauthenticated path with f=json is expected to return this exact error object,
		// compared by content rather than by key order.
		Answer anything = get("/anything?f=json");
		assertTrue(anything.body, anything.json().similar(new JSONObject(
				"{\"status\":\"error\",\"messages\":[\"A token is required.\"],\"code\":499}")));
	}
}
