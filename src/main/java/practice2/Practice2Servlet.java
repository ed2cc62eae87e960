/*
 * Answers GET and POST with the same currency conversion. When a non-empty amount is sent, the
 * servlet builds a Transaction from it and from two currency codes, and converts it. It appends
 * the Transaction to a history list kept in the session and puts both on the request for the JSP
 * page. Any exception is logged and answered with status 400.
 */
package practice2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Practice2Servlet extends HttpServlet
{
	public void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException,
			IOException
	{
		try{

			RequestDispatcher rd = request
					.getRequestDispatcher("/Practice2jsp.jsp");
			HttpSession session = request.getSession();
			if (request.getParameter("amount") != null 
					&& !request.getParameter("amount").isEmpty() 
					&& session != null)
			{
				@SuppressWarnings("unchecked")
				List<Transaction> history = (List<Transaction>) session.getAttribute("history");
				// The list is created on the first conversion in a session, and later requests add
				// to it.
				if (history == null)
				{
					history = new LinkedList<Transaction>();
					session.setAttribute("history", history);
				}
				Transaction t = new Transaction();

				// A non-numeric amount or unknown currency code throws before history.add, so
				// nothing is recorded and the request is answered as bad.
				t.setSrcAmount(Double.parseDouble(request.getParameter("amount")));
				t.setSrcCurrency(Currency.get(request.getParameter("srcCurrency")));
				t.setDstCurrency(Currency.get(request.getParameter("dstCurrency")));
				t.setDstAmount(t.getSrcCurrency().convertTo(t.getSrcAmount(), t.getDstCurrency()));

				history.add(t);
				
				// These attributes are set only after a conversion succeeds, so a request without
				// an amount still reaches the page but carries no transaction.
				request.setAttribute("transaction", t);
				request.setAttribute("history", history);
			}
			rd.forward(request, response);
		}
		catch (Exception e){System.err.println(e.getMessage());
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());}
	}

	public String getServletInfo()
	{
		return "Currency converter with history";
	}

	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException,
			IOException
	{
		doGet(request, response);
	}
}
