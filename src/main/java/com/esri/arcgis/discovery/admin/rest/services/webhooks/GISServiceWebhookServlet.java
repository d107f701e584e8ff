/*
 * Answers one service webhook that an earlier servlet put in the GIS_SERVICE_WEBHOOK request
 * attribute. JSON and PJSON requests get the webhook's JSON, with its signature key removed, as
 * the request's JSON_RESPONSE for the response writer. Every other format forwards to the webhook
 * JSP.
 */
package com.esri.arcgis.discovery.admin.rest.services.webhooks;

import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHook;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One webhook of a service, reached by name from GISServiceWebhooksCollectionServlet, which sets it as a
 * request attribute.
 */
public class GISServiceWebhookServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			GISServiceWebHook webhook = (GISServiceWebHook) request
					.getAttribute(RequestScopeAttributes.GIS_SERVICE_WEBHOOK);
			ResponseFormat format = RequestUtil.getAdminRequest(request).getResponseFormat();
			// Only this branch reads the webhook; when the attribute is missing, toJSON throws
			// NullPointerException, which ends up wrapped in ServletException.
			if (format == ResponseFormat.JSON || format == ResponseFormat.PJSON) {
				request.setAttribute(RequestScopeAttributes.JSON_RESPONSE,
						GISServiceWebhooksHelper.returnFixedWebhook(webhook.toJSON()));
			} else {
				// HTML and all other formats, including INVALID, render through the JSP.
				getServletContext().getRequestDispatcher("/WEB-INF/jsp/webhook.jsp").forward(request, response);
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
