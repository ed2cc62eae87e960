/*
 * Tests the currency-conversion servlet against Mockito stubs: each test builds a request carrying
 * amount and currency parameters, calls doGet or doPost, and checks what lands on the request, the
 * session and the response. The session stub is backed by a plain map, so attributes the servlet
 * stores during one request can be read back after later ones. Within a test, every request shares
 * the same session, dispatcher and response.
 */
package practice2;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class Practice2ServletTest
{
	/**
	 * JUnit creates a new instance for each test, so this map and the mocks below start empty
	 * every time.
	 */
	private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();
	private final HttpSession session = mock(HttpSession.class);
	private final RequestDispatcher dispatcher = mock(RequestDispatcher.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);
	private final Practice2Servlet servlet = new Practice2Servlet();

	@Before
	public void setUp()
	{
		// Keys never set give null, as on a real session.
		when(session.getAttribute(anyString())).thenAnswer(i -> sessionAttributes.get(i.getArgument(0)));
		doAnswer(i -> sessionAttributes.put(i.getArgument(0), i.getArgument(1)))
				.when(session).setAttribute(anyString(), any());
	}

	private HttpServletRequest request(String amount, String srcCurrency, String dstCurrency)
	{
		HttpServletRequest request = mock(HttpServletRequest.class);
		// Only this JSP path yields the dispatcher; any other path gets Mockito's default null.
		when(request.getRequestDispatcher("/Practice2jsp.jsp")).thenReturn(dispatcher);
		when(request.getSession()).thenReturn(session);
		when(request.getParameter("amount")).thenReturn(amount);
		when(request.getParameter("srcCurrency")).thenReturn(srcCurrency);
		when(request.getParameter("dstCurrency")).thenReturn(dstCurrency);
		return request;
	}

	@Test
	public void conversionSetsTransactionAndForwardsToPage() throws Exception
	{
		HttpServletRequest request = request("100", "USD", "EUR");
		servlet.doGet(request, response);
		ArgumentCaptor<Transaction> transaction = ArgumentCaptor.forClass(Transaction.class);
		verify(request).setAttribute(eq("transaction"), transaction.capture());
		// The delta accepts any value that rounds to 76.19, such as the 76.19047619047619 seen in
		// the history test.
		assertEquals(76.19, transaction.getValue().getDstAmount(), 0.005);
		verify(dispatcher).forward(request, response);
	}

	@Test
	public void conversionsOfOneSessionStandInHistoryInOrder() throws Exception
	{
		servlet.doGet(request("100", "USD", "EUR"), response);
		// Mixing doGet and doPost checks that both verbs add to the same session history.
		servlet.doPost(request("100", "EUR", "USD"), response);
		assertEquals("[100.0 USD -> 76.19047619047619 EUR, 100.0 EUR -> 131.25 USD]",
				sessionAttributes.get("history").toString());
	}

	@Test
	public void emptyOrMissingAmountForwardsWithoutTransaction() throws Exception
	{
		// Null stands for an absent parameter.
		for (String amount : new String[] {"", null})
		{
			HttpServletRequest request = request(amount, "USD", "EUR");
			servlet.doGet(request, response);
			verify(request, never()).setAttribute(eq("transaction"), any());
			// The dispatcher is shared, but each pass forwards a different request, so one call
			// per request is expected.
			verify(dispatcher).forward(request, response);
		}
	}

	@Test
	public void badAmountOrCurrencyRecordsNothingAndAnswersBadRequest() throws Exception
	{
		servlet.doGet(request("abc", "USD", "EUR"), response);
		servlet.doGet(request("100", "GBP", "EUR"), response);
		// The history is expected to be an empty list rather than unset.
		assertEquals(Collections.emptyList(), sessionAttributes.get("history"));
		verify(dispatcher, never()).forward(any(), any());
		// One 400 error per rejected request.
		verify(response, times(2)).sendError(eq(HttpServletResponse.SC_BAD_REQUEST), any());
	}
}
