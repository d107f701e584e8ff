<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="messages.jspf" %>
<html><head><title>Operation</title></head><body>
<h1><%= AdminMacros.encodeHtml(String.valueOf(request.getAttribute("javax.servlet.forward.request_uri"))) %></h1>
<form method="post" action=""><input type="submit" value="Run the operation"></form>
</body></html>
