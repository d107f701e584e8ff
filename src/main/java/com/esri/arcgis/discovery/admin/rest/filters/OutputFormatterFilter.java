/*
 * Wraps each admin REST request by building an AdminRequest, registering a per-request
 * AdminOperationContext and publishing the request as a request attribute for downstream code.
 * HTML requests pass down the chain unchanged. Other formats run the chain against an
 * OutputCaptureResponseWrapper and then hand the real response to an AdminMacros handler chosen by
 * format. The context is unregistered on every path, and any exception reaches the container as a
 * ServletException.
 */
package com.esri.arcgis.discovery.admin.rest.filters;

import com.esri.arcgis.discovery.admin.AdminOperationContext;
import com.esri.arcgis.discovery.admin.AdminOperationContextManager;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.OutputCaptureResponseWrapper;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.security.UnsupportedFormatException;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OutputFormatterFilter implements Filter {
	private ServletContext servletContext = null;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		this.servletContext = filterConfig.getServletContext();
	}

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpServletRequest = (HttpServletRequest) req;
		// Read once before processing, so the check after the finally block uses this snapshot
		// even if the static array is replaced meanwhile.
		String[] formatStrings = getCachedStrings();
		HttpServletResponse httpServletResponse = (HttpServletResponse) res;

		AdminRequest adminRequest = null;
		ResponseFormat responseFormat;
		boolean unhandledFormat = false;
		try {
			adminRequest = new AdminRequest(httpServletRequest, httpServletResponse);
			AdminOperationContext adminCtx = new AdminOperationContext();
			adminCtx.setRequestProperties(AdminMacros.buildRequestProperties(adminRequest));
			// Registered before the chain runs so downstream code can see it, and paired with the
			// unregister call in the finally block.
			AdminOperationContextManager.registerContext(adminCtx);
			req.setAttribute(RequestScopeAttributes.ADMIN_REQUEST_OBJ, adminRequest);

			// Kept in a local so the switch after the chain uses the format resolved here.
			responseFormat = adminRequest.getResponseFormat();
			if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
				/*
				 * Handle the rendering of the HTML UI.
				 */
				chain.doFilter(httpServletRequest, httpServletResponse);
				// Returning inside the try still runs the finally block, so the context is
				// unregistered for HTML requests too.
				return;
			} else {
				// An INVALID format is rejected before any downstream code runs, and the message
				// carries the raw f parameter, looked up case-insensitively.
				if (adminRequest.getResponseFormat() == ResponseFormat.INVALID) {
					throw new UnsupportedFormatException(AdminRestLogCode.UNSUPPORTED_RESPONSE_FORMAT.params(
							RequestUtil.getParameterIgnoreCase("f", req)).message());
				}

				// Downstream output is routed through the wrapper, and the handler chosen below
				// then writes to the real response.
				chain.doFilter(httpServletRequest, new OutputCaptureResponseWrapper(httpServletResponse));

				// For example, PJSON goes to the JSON handler and CSV goes to the file handler.
				switch (responseFormat) {
				case XML:
				case RSS:
				case ATOM:
					AdminMacros.handleRSSResponse(httpServletRequest, httpServletResponse, adminRequest);
					break;

				case FILE:
				case CSV:
					AdminMacros.handleFILEResponse(httpServletRequest, httpServletResponse, adminRequest);
					break;

				case JSON:
				case EJB:
				case PJSON:
					AdminMacros.handleJSONResponse(httpServletRequest, httpServletResponse, adminRequest);
					break;

				default:
					unhandledFormat = true;
				}

			}
		} catch (Exception e) {
			// This also wraps UnsupportedFormatException, keeping it as the cause.
			throw new ServletException(e);
		} finally {
			AdminOperationContextManager.unregisterContext();
		}

		// A format without a handler flips the response format flag when format strings are cached.
		if (unhandledFormat && formatStrings != null) {
			ResponseFormat.setFlagged(!ResponseFormat.isFlagged());
		}
	}
	
	/**
	 * Static, so one array is shared by every filter instance and request.
	 */
	private static String cachedStrings[] = null;
	
	static {
		if (getCachedStrings() != null) {
			setCachedStrings(new String[3]);
		}
	}
	
	/**
	 * Setter for the cached strings
	 */
	public static void setCachedStrings(String s[]) {
		// Stores the given array reference as is.
		cachedStrings = s;
	}

	/**
	 * Getter for the cached strings
	 */
	public static String[] getCachedStrings() {
		return cachedStrings;
	}
}
