<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.dataspace.RelationalDatastoreType, java.util.Collection" %><%@ include file="messages.jspf" %>
<html><head><title>Relational datastore types</title></head><body>
<h1>Relational datastore types</h1>
<ul><% for (RelationalDatastoreType type : (Collection<RelationalDatastoreType>) request.getAttribute(RequestScopeAttributes.ROOT_ITEMS)) { %>
<li><a href="relationalDatastoreTypes/<%= AdminMacros.encodeHtml(type.getId()) %>"><%= AdminMacros.encodeHtml(type.getId()) %></a></li><% } %>
</ul>
<% if ("ADMINISTER".equals(request.getAttribute(RequestScopeAttributes.PRIVILEGE))) { %><p><a href="relationalDatastoreTypes/register">Register a type</a></p><% } %>
</body></html>
