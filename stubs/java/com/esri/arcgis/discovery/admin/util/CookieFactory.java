// Stand-in for the site's cookie factory (not part of this project).
package com.esri.arcgis.discovery.admin.util;

import javax.servlet.http.Cookie;

public class CookieFactory {
	public static Cookie createNewCookie(String name, String value, boolean secure) {
		Cookie cookie = new Cookie(name, value);
		cookie.setSecure(secure);
		cookie.setHttpOnly(true);
		return cookie;
	}
}
