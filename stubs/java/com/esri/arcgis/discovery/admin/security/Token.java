// Stand-in for the site's token (not part of this project): a random string for a user, until it expires.
package com.esri.arcgis.discovery.admin.security;

public class Token {
	private final String tokenString;
	private final String username;
	private final long expires;

	Token(String tokenString, String username, long expires) {
		this.tokenString = tokenString;
		this.username = username;
		this.expires = expires;
	}

	public String getTokenString() {
		return tokenString;
	}

	public String getUsername() {
		return username;
	}

	boolean isExpired() {
		return System.currentTimeMillis() > expires;
	}
}
