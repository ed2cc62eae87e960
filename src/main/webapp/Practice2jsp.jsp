<%@ page import="java.util.List, practice2.Transaction" %>
<html>
<head><title>Currency converter</title></head>
<body>
<form action="Practice2Servlet" method="post">
	<input name="amount">
	<select name="srcCurrency"><option>EUR</option><option>USD</option></select>
	to
	<select name="dstCurrency"><option>USD</option><option>EUR</option></select>
	<input type="submit" value="Convert">
</form>
<%
	Transaction transaction = (Transaction) request.getAttribute("transaction");
	if (transaction != null)
	{
%>
<p><%= transaction %></p>
<%
	}
	@SuppressWarnings("unchecked")
	List<Transaction> history = (List<Transaction>) request.getAttribute("history");
	if (history != null)
	{
%>
<ol>
<%		for (Transaction t : history) { %>
	<li><%= t %></li>
<%		} %>
</ol>
<%	} %>
</body>
</html>
