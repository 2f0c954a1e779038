<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %><%@ include file="render.jspf" %><%--
  HTML result of the ServiceCenter, mediator, ticket and request-status actions: the session
  attribute named by the forward's "key" parameter.
--%><%
	String key = request.getParameter("key");
	Object value = take(request, key);
%><!DOCTYPE html>
<html>
<head><title>Peregrine - <%= esc(key) %></title></head>
<body>
<h1><%= esc(key) %></h1>
<% if (request.getParameter("RequestType") != null) { %>
<p>RequestType=<%= esc(request.getParameter("RequestType")) %>, RequestID=<%= esc(request.getParameter("RequestID")) %></p>
<% } %>
<% if (value == null) { %>
<p>Nothing is stored under this key (a queued request is answered later: see RetrieveRequestStatus.do).</p>
<% } else { %>
<table border="1" cellpadding="3">
<% for (String[] pair : flatten(value)) { %>
<tr><th align="left"><%= esc(pair[0]) %></th><td><pre><%= esc(pair[1]) %></pre></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
