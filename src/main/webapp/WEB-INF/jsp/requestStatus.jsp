<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %><%@ include file="render.jspf" %><%--
  RetrieveRequestStatus.do: the stored (queued) request that RetrieveRequestStatusAction put under
  the forward's "key": processed?, successful?, return code, response, ticket id(s).
--%><%
	String key = request.getParameter("key");
	Object value = take(request, key);
	String type = request.getParameter("RequestType");
	String id = request.getParameter("RequestID");
%><!DOCTYPE html>
<html>
<head><title>Peregrine - request status</title></head>
<body>
<h1>Status of <%= esc(type) %>, RequestID=<%= esc(id) %></h1>
<% if (value == null) { %>
<p>No stored <%= esc(type) %> has RequestID=<%= esc(id) %>.</p>
<% } else { %>
<table border="1" cellpadding="3">
<% for (String[] pair : flatten(value)) { %>
<tr><th align="left"><%= esc(pair[0]) %></th><td><pre><%= esc(pair[1]) %></pre></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
