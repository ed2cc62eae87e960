/*
 * Two fixed currencies, each with a course, convert amounts between each other through the ratio
 * of their courses.
 */
package practice2;

public enum Currency
{
	EUR(25.2, "EUR"),
	USD(19.2, "USD");

	public double course;
	public String code;

	private Currency(double course, String code)
	{
		this.course = course;
		this.code = code;
	}
	public static Currency get(String s)
	{
		if (EUR.code.equals(s))
			return EUR;
		if (USD.code.equals(s))
			return USD;
		return null;
	}

	public double convertTo(double srcAmount, Currency currency)
	{
		// For example, 100 EUR to USD gives 100*25.2/19.2 = 131.25.
		return (srcAmount*this.course/currency.course);
	}
}
