<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" import="java.util.Collection,org.apache.commons.beanutils.PropertyUtils" %><%--
  Rule-set list ("success" of ThrottleRuleSetView / TrafficFilterRuleSetView). Forward parameters:
  kind = Throttle or TrafficFilter (the action prefix), key = the session attribute holding the list.
--%><%!
	static final String[] PROPS = { "ruleSetID", "applicationName", "description", "creationDate",
		"thresholdTime01", "thresholdTime02", "thresholdTime03", "thresholdTime04",
		"thresholdLevel01", "thresholdLevel02", "thresholdLevel03", "thresholdLevel04",
		"thresholdAction01", "thresholdAction02", "thresholdAction03", "thresholdAction04" };

	static String show(Object bean, String prop) throws Exception {
		Object v = PropertyUtils.getProperty(bean, prop);
		if (v instanceof java.util.Calendar) v = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(((java.util.Calendar) v).getTime());
		return v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
%><%
	String kind = request.getParameter("kind");
	Object list = session.getAttribute(request.getParameter("key"));
%><!DOCTYPE html>
<html>
<head><title>Peregrine - <%= kind %> rule sets</title></head>
<body>
<h1><%= kind %> rule sets</h1>
<p><a href="<%= kind %>RuleSetInit.do">Add a rule set</a></p>
<table border="1" cellpadding="3">
<tr><% for (String p : PROPS) { %><th><%= p %></th><% } %><th></th></tr>
<% if (list instanceof Collection) { for (Object rs : (Collection<?>) list) { String id = show(rs, "ruleSetID"); %>
<tr><% for (String p : PROPS) { %><td><%= show(rs, p) %></td><% } %>
<td><a href="<%= kind %>RuleSetInit.do?RuleSetID=<%= id %>">edit</a>
 <a href="<%= kind %>RuleSetDelete.do?RuleSetID=<%= id %>&amp;ruleSetID=<%= id %>">delete</a></td></tr>
<% } } %>
</table>
</body>
</html>
