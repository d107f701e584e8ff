<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.dataspace.RelationalDatastoreType, org.json.JSONArray" %><%@ include file="messages.jspf" %><%
RelationalDatastoreType type = (RelationalDatastoreType) request.getAttribute(RequestScopeAttributes.RDT_ITEM);
JSONArray services = (JSONArray) request.getAttribute(RequestScopeAttributes.RDT_DEPENDENT_SERVICES);
String id = AdminMacros.encodeHtml(type.getId());
%>
<html><head><title>Relational datastore type <%= id %></title></head><body>
<h1>Relational datastore type <%= id %></h1>
<pre><%= AdminMacros.encodeHtml(type.getPublicJson().toString(2)) %></pre>
<% if (services != null) { %><h2>Dependent services</h2><ul><% for (int i = 0; i < services.length(); i++) { %><li><%= AdminMacros.encodeHtml(services.getString(i)) %></li><% } %></ul><% } %>
<% if ("ADMINISTER".equals(request.getAttribute(RequestScopeAttributes.PRIVILEGE))) { %>
<p><a href="<%= id %>/edit">Edit</a> | <a href="<%= id %>/unregister">Unregister</a></p><% } %>
</body></html>
