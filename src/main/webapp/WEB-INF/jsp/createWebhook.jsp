<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="messages.jspf" %>
<html><head><title>Create a webhook</title></head><body>
<h1>Create a webhook</h1>
<form method="post" action="">
<p>Name: <input type="text" name="name"></p>
<p>Payload URL: <input type="text" name="hookUrl"></p>
<p>Change types: <input type="text" name="changeTypes" value="*"></p>
<p>Signature key: <input type="text" name="signatureKey"></p>
<p>Active: <input type="checkbox" name="active" value="true" checked></p>
<p>Payload format: <select name="payloadFormat"><option>json</option><option>pjson</option></select></p>
<p>Payload content type: <select name="payloadContentType"><option>application/json</option><option>application/x-www-form-urlencoded</option></select></p>
<p>Schedule (JSON): <input type="text" name="scheduleInfo"></p>
<p><input type="submit" value="Create"></p>
</form>
</body></html>
