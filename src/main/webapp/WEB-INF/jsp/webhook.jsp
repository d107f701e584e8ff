<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHook, com.esri.arcgis.discovery.admin.rest.services.webhooks.GISServiceWebhooksHelper" %><%@ include file="messages.jspf" %><%
GISServiceWebHook webhook = (GISServiceWebHook) request.getAttribute(RequestScopeAttributes.GIS_SERVICE_WEBHOOK);
%>
<html><head><title>Webhook</title></head><body>
<h1>Webhook</h1>
<pre><%= AdminMacros.encodeHtml(GISServiceWebhooksHelper.returnFixedWebhook(webhook.toJSON()).toString(2)) %></pre>
</body></html>
