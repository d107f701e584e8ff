// Stand-in for the site's security store (not part of this project): users and passwords from the settings,
// tokens issued and checked in memory.
package com.esri.arcgis.discovery.admin.security;

import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.store.ConfigStore;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiteSecurityManager {
	private static final long DEFAULT_EXPIRATION = 60 * 60 * 1000L;
	private final Map<String, Token> tokens = new ConcurrentHashMap<String, Token>();
	private final SecureRandom random = new SecureRandom();

	public boolean isFederatedServer() {
		return SiteManager.settings().optBoolean("federated");
	}

	public ConfigStore getConfigStore() {
		return new ConfigStore();
	}

	public SecurityConfig getSecurityConfig() {
		return new SecurityConfig();
	}

	public String getSuperUserName() {
		return SiteManager.settings().getJSONObject("primaryAdministrator").getString("username");
	}

	public boolean validateUser(String username, String password) {
		JSONObject user = findUser(username);
		return user != null && password != null && password.equals(user.optString("password"));
	}

	public Privilege computePrivilegeForLoggedInUser(String username) {
		JSONObject user = findUser(username);
		return user == null ? Privilege.ACCESS : Privilege.valueOf(user.optString("privilege", "ADMINISTER"));
	}

	public Token generateToken(String username, String password, String client, String ip, Long expiration) {
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		Token token = new Token(sb.toString(), username,
				System.currentTimeMillis() + (expiration == null ? DEFAULT_EXPIRATION : expiration));
		tokens.put(token.getTokenString(), token);
		return token;
	}

	/** The token with this string, or null when it was not issued or has expired. */
	public Token checkToken(String tokenString) {
		Token token = tokens.get(tokenString);
		return token == null || token.isExpired() ? null : token;
	}

	private JSONObject findUser(String username) {
		JSONObject settings = SiteManager.settings();
		JSONObject primary = settings.getJSONObject("primaryAdministrator");
		if (primary.getString("username").equalsIgnoreCase(username)) {
			return primary;
		}
		JSONArray users = settings.optJSONArray("users", new JSONArray());
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equalsIgnoreCase(username)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}
}
