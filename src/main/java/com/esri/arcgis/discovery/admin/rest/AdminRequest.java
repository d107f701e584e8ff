/*
 * Holds one admin request's parsed state: the non-empty path segments, the response format from
 * the "f" parameter, the messages that handlers collect, and the user and privilege that a token
 * logs in. The path and format are parsed in the constructor. The user is resolved lazily on the
 * first getLoggedInUser call and cached in the fields below, so isLoggedInAdmin depends on that
 * call having run. The token comes from the "token" parameter, or else from the ADMIN_TOKEN
 * cookie.
 */
package com.esri.arcgis.discovery.admin.rest;

import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.security.Privilege;
import com.esri.arcgis.discovery.admin.security.SiteSecurityManager;
import com.esri.arcgis.discovery.admin.security.Token;
import com.esri.arcgis.discovery.admin.security.TokenParams;
import com.esri.arcgis.discovery.admin.security.portal.ArcGISPortal;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One admin request, parsed once by the OutputFormatterFilter: its URI tokens, its response format, its
 * messages and the user that its token logs in.
 */
public class AdminRequest {
	/**
	 * The ADMIN_TOKEN cookie value is read as token|referer, split on the first '|' in
	 * getLoggedInUser.
	 */
	public static final String TOKEN_COOKIE = "ADMIN_TOKEN";
	public static final String PRIVILEGE_COOKIE = "ADMIN_PRIVILEGE";

	private final HttpServletRequest request;
	/**
	 * This is a mutable list handed out by getURITokens, and servlets such as ServicesServlet
	 * remove segments from it as they consume them, so later readers see only what is left.
	 */
	private final List<String> uriTokens = new ArrayList<String>();
	private final List<String> messages = new ArrayList<String>();
	private final ResponseFormat responseFormat;
	/**
	 * Set on the first getLoggedInUser call, so token validation runs at most once per request,
	 * even when it finds no user.
	 */
	private boolean userResolved = false;
	private String loggedInUser = null;
	private Privilege privilege = null;

	public AdminRequest(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		String pathInfo = request.getPathInfo();
		if (pathInfo != null) {
			// Empty parts are dropped, so "/services/a/" gives [services, a]: the leading "" from
			// split and any "" from a doubled slash are skipped.
			for (String part : pathInfo.split("/")) {
				if (!part.isEmpty()) {
					uriTokens.add(part);
				}
			}
		}
		// The parameter name is matched case-insensitively and the value is upper-cased, so
		// "pjson" gives PJSON. A missing "f" gives HTML, and any unknown value, such as "foo",
		// gives INVALID instead of throwing.
		String format = RequestUtil.getParameterIgnoreCase("f", request);
		ResponseFormat parsed = ResponseFormat.HTML;
		if (format != null) {
			try {
				parsed = ResponseFormat.valueOf(format.toUpperCase());
			} catch (IllegalArgumentException e) {
				parsed = ResponseFormat.INVALID;
			}
		}
		responseFormat = parsed;
	}

	public List<String> getURITokens() {
		return uriTokens;
	}

	public ResponseFormat getResponseFormat() {
		return responseFormat;
	}

	public void addMessage(String message) {
		messages.add(message);
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}

	public List<String> getMessages() {
		return messages;
	}

	public Cookie getTokenCookie() {
		return getCookie(TOKEN_COOKIE);
	}

	public Cookie getPrivilegeCookie() {
		return getCookie(PRIVILEGE_COOKIE);
	}

	private Cookie getCookie(String name) {
		if (request.getCookies() != null) {
			for (Cookie cookie : request.getCookies()) {
				if (cookie.getName().equals(name)) {
					return cookie;
				}
			}
		}
		return null;
	}

	public String getFQBaseURL() {
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
				+ request.getContextPath();
	}

	public String getFQRequestURL() {
		String query = request.getQueryString();
		return request.getRequestURL() + (query == null ? "" : "?" + query);
	}

	public boolean isWebAdaptorRequest() {
		return request.getHeader("X-Forwarded-Host") != null;
	}

	/** The user that the request's token parameter, or else its token cookie, logs in; null without one. */
	public String getLoggedInUser() {
		if (!userResolved) {
			userResolved = true;
			String token = RequestUtil.getParameterIgnoreCase("token", request);
			String referer = getFQBaseURL();
			if (token == null && getTokenCookie() != null) {
				String[] parts = getTokenCookie().getValue().split("\\|");
				token = parts[0];
				if (parts.length > 1) {
					referer = parts[1];
				}
			}
			if (token != null && !token.isEmpty()) {
				try {
					SiteSecurityManager securityManager = SiteManager.getInstance().getSecurityManager();
					// A federated server checks the token through the portal with the referer;
					// otherwise the site checks its own token and works out the privilege from the
					// user name.
					if (securityManager.isFederatedServer()) {
						TokenParams params = ArcGISPortal.getArcGISPortal(securityManager.getSecurityConfig())
								.validateToken(token, referer);
						loggedInUser = params.getUsername();
						privilege = params.getPrivilege();
					} else {
						Token siteToken = securityManager.checkToken(token);
						if (siteToken != null) {
							loggedInUser = siteToken.getUsername();
							privilege = securityManager.computePrivilegeForLoggedInUser(loggedInUser);
						}
					}
				} catch (Exception e) {
					loggedInUser = null;
					privilege = null;
				}
			}
		}
		return loggedInUser;
	}

	public boolean isLoggedInAdmin() {
		// getLoggedInUser must run first, because privilege is filled only by that call.
		return getLoggedInUser() != null && privilege == Privilege.ADMINISTER;
	}
}
