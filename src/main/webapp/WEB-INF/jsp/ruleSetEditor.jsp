<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" import="org.apache.commons.beanutils.PropertyUtils" %><%--
  Rule-set editor ("success" of ThrottleRuleSetInit / TrafficFilterRuleSetInit). Forward parameters:
  kind = Throttle or TrafficFilter, form = the form bean's request attribute. The form's reset()
  has loaded the rule set named by RuleSetID, if any: it is edited, otherwise a new one is added.
--%><%!
	static final String[] FIELDS = { "applicationName", "description",
		"thresholdTime01", "thresholdTime02", "thresholdTime03", "thresholdTime04",
		"thresholdLevel01", "thresholdLevel02", "thresholdLevel03", "thresholdLevel04",
		"thresholdAction01", "thresholdAction02", "thresholdAction03", "thresholdAction04" };

	static String show(Object bean, String prop) throws Exception {
		Object v = (bean == null) ? null : PropertyUtils.getProperty(bean, prop);
		return v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
%><%
	String kind = request.getParameter("kind");
	Object form = request.getAttribute(request.getParameter("form"));
	String id = show(form, "ruleSetID");
	boolean edit = id.length() > 0;
%><!DOCTYPE html>
<html>
<head><title>Peregrine - <%= kind %> rule set</title></head>
<body>
<h1><%= (edit ? "Edit " : "Add ") + kind + " rule set " + id %></h1>
<form method="post" action="<%= kind %>RuleSet<%= edit ? "Edit" : "Add" %>.do">
<% if (edit) { %><input type="hidden" name="RuleSetID" value="<%= id %>"/><% } %>
<table>
<% for (String f : FIELDS) { %>
<tr><td><%= f %></td><td><input type="text" name="<%= f %>" value="<%= show(form, f) %>"/></td></tr>
<% } %>
</table>
<input type="submit" value="Save"/> <a href="<%= kind %>RuleSetView.do">List</a>
</form>
</body>
</html>
