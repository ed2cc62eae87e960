/*
 * Holds one conversion: source amount and currency, plus the resulting destination amount and
 * currency. It is filled through setters and printed by toString.
 */
package practice2;

public class Transaction {
    private double srcAmount;
    private Currency srcCurrency;
    private double dstAmount;
    private Currency dstCurrency;

    public double getDstAmount() {
	return dstAmount;
    }
    public void setDstAmount(double dstAmount) {
	this.dstAmount = dstAmount;
    }
    public Currency getDstCurrency() {
	return dstCurrency;
    }
    public void setDstCurrency(Currency dstCurrency) {
	this.dstCurrency = dstCurrency;
    }
    public double getSrcAmount() {
	return srcAmount;
    }
    public void setSrcAmount(double srcAmount) {
	this.srcAmount = srcAmount;
    }
    public Currency getSrcCurrency() {
	return srcCurrency;
    }
    public void setSrcCurrency(Currency srcCurrency) {
	this.srcCurrency = srcCurrency;
    }

    @Override
    public String toString()
    {
	// Enum constants print by name, and a currency that was never set prints as null.
	return srcAmount + " " + srcCurrency + " -> " + dstAmount + " " + dstCurrency;
    }

    public static void main(String[] args)
    {
	Transaction t = new Transaction();
	t.setSrcAmount(100);
	t.setSrcCurrency(Currency.EUR);

	// The amount is set by hand rather than through convertTo, so it differs from the 131.25 the
	// courses give. This prints "100.0 EUR -> 120.0 USD".
	t.setDstAmount(120);
	t.setDstCurrency(Currency.USD);
	System.out.println(t);
    }
}
