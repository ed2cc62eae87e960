/*
 * Checks that Transaction.main prints one sample line, by sending System.out to an in-memory
 * stream during the call.
 */
package practice2;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TransactionTest
{
	@Test
	public void mainPrintsSampleTransaction()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			Transaction.main(new String[0]);
		}
		finally
		{
			// Restored even if main throws.
			System.setOut(out);
		}
		assertEquals("100.0 EUR -> 120.0 USD", printed.toString().trim());
	}
}
