<%@ page contentType="text/html; charset=UTF-8" import="com.esri.arcgis.discovery.util.ExceptionUtil" %><%@ include file="messages.jspf" %><%
Object error = request.getAttribute("error");
Throwable exception = (Throwable) request.getAttribute(RequestScopeAttributes.EXCEPTION);
Integer code = (Integer) request.getAttribute(RequestScopeAttributes.ERROR_CODE);
if (code != null) {
	response.setStatus(code);
}
String text = error != null ? error.toString() : exception != null ? ExceptionUtil.stripExceptionString(exception) : "";
%>
<html><head><title>Error</title></head><body>
<h1>Error</h1>
<p class="error"><%= AdminMacros.encodeHtml(text) %></p>
<% if (error == null && code != null) { %><p>Error code: <%= code %></p><% } %>
</body></html>
