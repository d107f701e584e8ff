<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="messages.jspf" %><%
String redirect = request.getParameter("redirect");
String action = "login" + (redirect == null ? "" : "?redirect=" + redirect);
%>
<html><head><title>Log in</title></head><body>
<h1>Log in to the administrator</h1>
<form method="post" action="<%= AdminMacros.encodeHtml(action) %>">
<p>User name: <input type="text" name="username"></p>
<p>Password: <input type="password" name="password"></p>
<p><input type="submit" value="Log in"></p>
</form>
</body></html>
