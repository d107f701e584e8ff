<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.admin.dataspace.RelationalDatastoreType" %><%@ include file="messages.jspf" %><%
RelationalDatastoreType type = (RelationalDatastoreType) request.getAttribute(RequestScopeAttributes.DATA_STORE_ITEM);
%>
<html><head><title>Edit a relational datastore type</title></head><body>
<h1>Edit a relational datastore type</h1>
<form method="post" action="">
<p>Dialect info (JSON):<br><textarea name="dialectInfo" rows="12" cols="80"><%= type == null ? "" : AdminMacros.encodeHtml(type.getPublicJson().getJSONObject("dialectInfo").toString(2)) %></textarea></p>
<p><input type="submit" value="Update"></p>
</form>
</body></html>
