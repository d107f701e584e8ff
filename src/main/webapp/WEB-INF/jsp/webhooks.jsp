<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHook, com.esri.arcgis.discovery.admin.rest.services.webhooks.GISServiceWebhooksHelper, java.util.Set" %><%@ include file="messages.jspf" %>
<html><head><title>Webhooks</title></head><body>
<h1>Webhooks</h1>
<ul><% for (GISServiceWebHook webhook : (Set<GISServiceWebHook>) request.getAttribute(RequestScopeAttributes.GIS_SERVICE_WEBHOOKS)) {
	org.json.JSONObject json = GISServiceWebhooksHelper.returnFixedWebhook(webhook.toJSON()); %>
<li><a href="webhooks/<%= AdminMacros.encodeHtml(json.getString("id")) %>"><%= AdminMacros.encodeHtml(json.getString("name")) %></a></li><% } %>
</ul>
<p><a href="webhooks/createWebhook">Create a webhook</a> | <a href="webhooks/activateAll">Activate all</a> |
<a href="webhooks/deactivateAll">Deactivate all</a> | <a href="webhooks/deleteAll">Delete all</a></p>
</body></html>
