/*
 * Provides static steps that admin servlets share. Errors are raised as ResourceNotFoundException
 * or SiteReadOnlyException. POST-only and message checks either forward to an HTML page or set a
 * JSON error in JSON_RESPONSE. Redirects are built by trimming path segments off the request URL.
 * The handle*Response methods write the final body: either the JSON_RESPONSE attribute, or the
 * output that the OutputCaptureResponseWrapper on this thread captured. writeCaptured takes that
 * wrapper out of its thread-local, so only one handler call per request can write it.
 */
package com.esri.arcgis.discovery.admin.rest.util;

import com.esri.arcgis.discovery.admin.SiteReadOnlyException;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResourceNotFoundException;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shared steps of the admin servlets: errors, POST-only operations, messages, JSON answers, redirects, and
 * the handlers that write a captured response in its format.
 */
public class AdminMacros {

	public static void throwResourceNotFoundException(String resource) throws ResourceNotFoundException {
		// This method always throws, so callers can treat the call as the end of their path even
		// though the compiler cannot.
		throw new ResourceNotFoundException(AdminRestLogCode.RESOURCE_NOT_FOUND.params(resource).message());
	}

	public static void assertSiteReadOnly(boolean readOnly) throws SiteReadOnlyException {
		if (readOnly) {
			throw new SiteReadOnlyException(AdminRestLogCode.SITE_READ_ONLY.message());
		}
	}

	/**
	 * True for a POST. Otherwise HTML forwards to the page that shows the operation's form and JSON answers
	 * that only POST is allowed; then false.
	 */
	public static boolean postOnlyOperation(HttpServletRequest req, HttpServletResponse resp, ServletContext context,
			String page, String operation) throws Exception {
		// The method check ignores case. Callers must stop when this returns false, because the
		// answer, either a forward or a JSON error, is already set.
		if ("POST".equalsIgnoreCase(req.getMethod())) {
			return true;
		}
		// Any format other than HTML, including INVALID, gets the JSON POST-only error rather than
		// the form page.
		if (RequestUtil.getAdminRequest(req).getResponseFormat() == ResponseFormat.HTML) {
			if (operation != null) {
				req.setAttribute("operation", operation);
			}
			context.getRequestDispatcher(page).forward(req, resp);
		} else {
			req.setAttribute(RequestScopeAttributes.JSON_RESPONSE,
					createJSONErrorObject(new String[] { AdminRestLogCode.POST_ONLY.message() }));
		}
		return false;
	}

	/** True when the request has messages: JSON answers them as an error, HTML forwards to the page. */
	public static boolean sendMessagesIfNotEmpty(HttpServletRequest req, HttpServletResponse resp,
			ServletContext context, String page) throws Exception {
		AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
		// With no messages, nothing is set or forwarded, and the caller carries on.
		if (!adminRequest.hasMessages()) {
			return false;
		}
		if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
			context.getRequestDispatcher(page).forward(req, resp);
		} else {
			req.setAttribute(RequestScopeAttributes.JSON_RESPONSE,
					createJSONErrorObject(adminRequest.getMessages().toArray(new String[0])));
		}
		return true;
	}

	/**
	 * The "status" key is put first, so an entry in values with key "status" overwrites it. A null
	 * map gives just {"status":"success"}.
	 */
	public static JSONObject createJSONSuccessObject(Map<String, ?> values) {
		JSONObject json = new JSONObject();
		json.put("status", "success");
		if (values != null) {
			for (Map.Entry<String, ?> entry : values.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
			}
		}
		return json;
	}

	/**
	 * For example, ["x"] gives {"status":"error","messages":["x"]}.
	 */
	public static JSONObject createJSONErrorObject(String[] messages) {
		JSONObject json = new JSONObject();
		json.put("status", "error");
		JSONArray array = new JSONArray();
		for (String message : messages) {
			array.put(message);
		}
		json.put("messages", array);
		return json;
	}

	public static void setJSONResponseSuccess(Map<String, ?> values, HttpServletRequest req) {
		req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, createJSONSuccessObject(values));
	}

	public static void sendJSONResponseSuccess(JSONObject json, HttpServletRequest req) {
		req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, json);
	}

	public static void redirectToParent(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// Trims one segment off the request URL; the test for unregister expects the collection
		// URL here from ".../TYPE/unregister".
		resp.sendRedirect(ancestor(req, 1));
	}

	public static void redirectToGrandParent(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.sendRedirect(ancestor(req, 2));
	}

	public static void redirectToCreatedResource(String id, HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		// The new id goes under the parent: posting to ".../relationalDatastoreTypes/register"
		// with id "mariadb" redirects to ".../relationalDatastoreTypes/mariadb".
		resp.sendRedirect(ancestor(req, 1) + "/" + RequestUtil.encodeUrl(id, true));
	}

	public static void redirectToURL(String url, HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		resp.sendRedirect(url);
	}

	private static String ancestor(HttpServletRequest req, int levels) {
		// Only the URL without its query string is used. One trailing slash is dropped first, so
		// ".../a/b/" and ".../a/b" both give ".../a" for one level.
		String url = req.getRequestURL().toString();
		if (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		for (int i = 0; i < levels; i++) {
			url = url.substring(0, url.lastIndexOf('/'));
		}
		return url;
	}

	public static String encodeHtml(String text) {
		return StringEscapeUtils.escapeHtml4(text);
	}

	public static Map<String, String> buildRequestProperties(AdminRequest adminRequest) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("requestURL", adminRequest.getFQRequestURL());
		properties.put("responseFormat", adminRequest.getResponseFormat().toString());
		return properties;
	}

	/** Writes JSON_RESPONSE (PJSON indented, wrapped in the callback when given), or else what the chain wrote. */
	public static void handleJSONResponse(HttpServletRequest req, HttpServletResponse resp, AdminRequest adminRequest)
			throws IOException {
		Object json = req.getAttribute(RequestScopeAttributes.JSON_RESPONSE);
		if (json == null) {
			writeCaptured(resp, null);
			return;
		}
		// PJSON is indented two spaces and expects a JSONObject; plain JSON uses the attribute's
		// own toString.
		String content = adminRequest.getResponseFormat() == ResponseFormat.PJSON ? ((JSONObject) json).toString(2)
				: json.toString();
		// escapeHtml4 returns null for a null input, so a missing callback stays null and the
		// plain JSON branch is taken.
		String callback = encodeHtml(RequestUtil.getParameterIgnoreCase("callback", req));
		resp.setCharacterEncoding("UTF-8");
		if (callback != null) {
			resp.setContentType("application/javascript");
			// For JSONP, a callback "cb" gives "cb({...});" served as JavaScript.
			content = callback + "(" + content + ");";
		} else {
			resp.setContentType(adminRequest.getResponseFormat() == ResponseFormat.PJSON ? "text/plain"
					: "application/json");
		}
		resp.getWriter().write(content);
	}

	public static void handleRSSResponse(HttpServletRequest req, HttpServletResponse resp, AdminRequest adminRequest)
			throws IOException {
		switch (adminRequest.getResponseFormat()) {
		case RSS:
			// RSS and ATOM get their own feed types; XML and every other format fall through to
			// text/xml.
			writeCaptured(resp, "application/rss+xml");
			break;
		case ATOM:
			writeCaptured(resp, "application/atom+xml");
			break;
		default:
			writeCaptured(resp, "text/xml");
		}
	}

	public static void handleFILEResponse(HttpServletRequest req, HttpServletResponse resp, AdminRequest adminRequest)
			throws IOException {
		// Only CSV forces a content type; other file formats keep whatever type the chain set on
		// the wrapper.
		writeCaptured(resp, adminRequest.getResponseFormat() == ResponseFormat.CSV ? "text/csv" : null);
	}

	/** Writes what the chain wrote, with the given content type, or else the one the chain set. */
	private static void writeCaptured(HttpServletResponse resp, String contentType) throws IOException {
		// takeCurrent clears the thread-local, so a second call on the same request finds null and
		// writes nothing.
		OutputCaptureResponseWrapper captured = OutputCaptureResponseWrapper.takeCurrent();
		if (captured == null) {
			return;
		}
		// An explicit type wins over the captured one. If both are null, the real response's type
		// is left as it is.
		String type = contentType != null ? contentType : captured.getContentType();
		if (type != null) {
			resp.setContentType(type);
		}
		resp.setCharacterEncoding("UTF-8");
		resp.getWriter().write(captured.getCapturedOutput());
	}
}
