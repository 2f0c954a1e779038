<%@ page contentType="text/plain; charset=UTF-8" trimDirectiveWhitespaces="true" %><%@ include file="render.jspf" %><%--
  Plain-text result for libwww-perl clients ("success-perl"): one name=value line per field of
  the session attribute named by the forward's "key" parameter.
--%><%
	Object value = take(request, request.getParameter("key"));
	for (String[] pair : flatten(value)) {
		out.print(pair[0]);
		out.print("=");
		out.print(pair[1]);
		out.print("\n");
	}
%>
