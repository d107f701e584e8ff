/*
 * Resolves a service from the request's remaining URI tokens, consuming them as it goes: an
 * optional folder, then NAME.TYPE, then a required webhooks segment. It sets the folder and
 * service as request attributes and forwards to the GISServiceWebhooksCollectionServlet named
 * dispatcher. Because the tokens are removed from the shared AdminRequest list, the forwarded
 * servlet sees only the segments after "webhooks". Every failure, including not-found, is rethrown
 * wrapped in ServletException.
 */
package com.esri.arcgis.discovery.admin.rest.services;

import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestResources;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.admin.services.Service;
import com.esri.arcgis.discovery.admin.services.ServiceManager;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Finds the service of /services/[FOLDER/]NAME.TYPE, sets it and its folder as request attributes, and
 * forwards its webhooks resource to GISServiceWebhooksCollectionServlet. Anything else is not found.
 */
public class ServicesServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
			List<String> tokens = adminRequest.getURITokens();
			String folderName = "";
			// A first token is taken as a folder only when more tokens follow and it has no dot:
			// [Data, Catalog.MapServer, webhooks] gives folder "Data", while [Catalog.MapServer,
			// webhooks] keeps the root folder "".
			if (tokens.size() > 1 && !tokens.get(0).contains(".")) {
				folderName = tokens.remove(0);
			}
			ServiceManager serviceManager = SiteManager.getInstance().getServiceManager();
			Folder folder = null;
			// All folders are scanned without stopping, so if several share the name, the last one
			// matches.
			for (Folder candidate : serviceManager.getAllFolders()) {
				if (candidate.getName().equals(folderName)) {
					folder = candidate;
				}
			}
			String serviceToken = tokens.isEmpty() ? "" : tokens.remove(0);
			int dot = serviceToken.lastIndexOf('.');
			// The service name and type are split at the last dot, so "a.b.MapServer" gives name
			// "a.b" and type "MapServer". No dot, or an unknown folder, counts as not found.
			Service service = (folder == null || dot < 0) ? null
					: serviceManager.getService(folderName, serviceToken.substring(0, dot),
							serviceToken.substring(dot + 1));
			if (service == null) {
				AdminMacros.throwResourceNotFoundException(serviceToken);
			}
			request.setAttribute(RequestScopeAttributes.FOLDER_INFO, folder);
			request.setAttribute(RequestScopeAttributes.SERVICE, service);
			// The segment after the service must be the webhooks resource; any other segment, or
			// none at all, is reported as not found under the service token.
			if (tokens.isEmpty() || !tokens.remove(0).equals(AdminRestResources.GIS_SERVICE_WEBHOOKS)) {
				AdminMacros.throwResourceNotFoundException(serviceToken);
			}
			getServletContext().getNamedDispatcher("GISServiceWebhooksCollectionServlet").forward(request, response);
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
