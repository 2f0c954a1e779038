<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %><%--
  "error" / "failure": the exception the action stored under session-service-center-exception.
--%><%
	Object stored = session.getAttribute("session-service-center-exception");
	session.removeAttribute("session-service-center-exception");
	Throwable exception = (stored instanceof Throwable) ? (Throwable) stored : null;
%><!DOCTYPE html>
<html>
<head><title>Peregrine - error</title></head>
<body>
<h1>The request failed</h1>
<% if (exception == null) { %>
<p>No exception was recorded; see the server log.</p>
<% } else { for (Throwable t = exception; t != null; t = (t.getCause() == t) ? null : t.getCause()) { %>
<p><b><%= t.getClass().getName().replace("&", "&amp;").replace("<", "&lt;") %></b>:
<%= String.valueOf(t.getMessage()).replace("&", "&amp;").replace("<", "&lt;") %></p>
<% } } %>
</body>
</html>
