// Stand-in for the site's privilege cookie value (not part of this project).
package com.esri.arcgis.discovery.admin.security;

public class PrivilegeCookie {
	private final String username;
	private final Privilege privilege;
	private final long expires;

	public PrivilegeCookie(String username, Privilege privilege, long expires) {
		this.username = username;
		this.privilege = privilege;
		this.expires = expires;
	}

	@Override
	public String toString() {
		return username + ":" + privilege + ":" + expires;
	}
}
