// Stand-in for the site's webhook manager (not part of this project): the webhooks of the services, in memory.
package com.esri.arcgis.discovery.admin.services.webhooks;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class GISServiceWebHookManager {
	private final List<GISServiceWebHook> webhooks = new ArrayList<GISServiceWebHook>();

	public synchronized Set<GISServiceWebHook> getWebhooksForService(String folder, String service, String type) {
		Set<GISServiceWebHook> result = new LinkedHashSet<GISServiceWebHook>();
		for (GISServiceWebHook webhook : webhooks) {
			if (webhook.isOf(folder, service, type)) {
				result.add(webhook);
			}
		}
		return result;
	}

	/** The webhook with this id on that service, or null. */
	public GISServiceWebHook getWebhook(String id, String folder, String service, String type) {
		for (GISServiceWebHook webhook : getWebhooksForService(folder, service, type)) {
			if (webhook.getId().equals(id)) {
				return webhook;
			}
		}
		return null;
	}

	/**
	 * Adds the webhook, unless its service has one of that name ("error" attribute: duplicateName) or its
	 * URL does not parse ("error" attribute: invalidEndpoint).
	 */
	public synchronized boolean createWebhook(GISServiceWebHook webhook, String secret, HttpServletRequest request) {
		for (GISServiceWebHook other : webhooks) {
			if (other.getName().equals(webhook.getName()) && webhook.isOfServiceOf(other)) {
				request.setAttribute("error", "duplicateName");
				return false;
			}
		}
		try {
			new URI(webhook.getHookUrl()).toURL();
		} catch (Exception e) {
			request.setAttribute("error", "invalidEndpoint");
			return false;
		}
		webhooks.add(webhook);
		return true;
	}

	public synchronized void activateAllWebhooks(String folder, String service, String type, String user) {
		for (GISServiceWebHook webhook : getWebhooksForService(folder, service, type)) {
			webhook.setActive(true, user);
		}
	}

	public synchronized void deactivateAllWebhooks(String folder, String service, String type, String user) {
		for (GISServiceWebHook webhook : getWebhooksForService(folder, service, type)) {
			webhook.setActive(false, user);
		}
	}

	public synchronized void deleteAllWebhooks(String folder, String service, String type) {
		for (Iterator<GISServiceWebHook> it = webhooks.iterator(); it.hasNext();) {
			if (it.next().isOf(folder, service, type)) {
				it.remove();
			}
		}
	}
}
