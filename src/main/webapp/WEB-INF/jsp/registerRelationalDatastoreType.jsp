<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.uploads.Item, java.util.List, org.json.JSONObject" %><%@ include file="messages.jspf" %><%
JSONObject supported = (JSONObject) request.getAttribute(RequestScopeAttributes.LIST_OF_SITE_RESOURCES);
List<Item> items = (List<Item>) request.getAttribute(RequestScopeAttributes.ARRAY_OF_ITEMS);
%>
<html><head><title>Register a relational datastore type</title></head><body>
<h1>Register a relational datastore type</h1>
<form method="post" action="register">
<p>Supported type: <select name="friendlyName"><option value=""></option><% for (String name : supported.keySet()) { %>
<option value="<%= AdminMacros.encodeHtml(name) %>"><%= AdminMacros.encodeHtml(name) %></option><% } %></select></p>
<p>Or an uploaded manifest: <select name="itemId"><option value=""></option><% for (Item item : items) { %>
<option value="<%= AdminMacros.encodeHtml(item.getItemID()) %>"><%= AdminMacros.encodeHtml(item.getItemName()) %></option><% } %></select></p>
<p><input type="submit" value="Register"></p>
</form>
</body></html>
