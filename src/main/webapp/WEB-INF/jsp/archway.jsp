<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" %><%@ include file="render.jspf" %><%--
  Archway XML reply: the response the Archway action stored under the forward's "key" parameter;
  on "failure", the exception stored under session-archway-exception, if any.
--%><%
	String key = request.getParameter("key");
	Object value = take(request, key);
	boolean failed = "session-archway-exception".equals(key);
%><?xml version="1.0" encoding="UTF-8"?>
<response key="<%= esc(key) %>" result="<%= failed ? "failure" : "success" %>">
<% for (String[] pair : (value == null ? new ArrayList<String[]>() : flatten(value))) { %>
<field name="<%= esc(pair[0]) %>"><%= esc(pair[1]) %></field>
<% } %>
</response>
