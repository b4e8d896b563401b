/*
 * Checked exception that keeps a BillingResult and takes its message from that result. Every
 * constructor ends in the (BillingResult, Exception) one, which stores the result that getResult()
 * returns.
 */
package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Exception that carries a BillingResult.
 *
 */
public class BillingResultException extends Exception {

	BillingResult result;

	public BillingResultException(BillingResult r) {
		this(r, null);
	}

	public BillingResultException(int response, String message) {
		this(new BillingResult(response, message));
	}

	public BillingResultException(BillingResult r, Exception cause) {
		super(r.getMessage(), cause);
		result = r;
	}

	public BillingResultException(int response, String message, Exception cause) {
		this(new BillingResult(response, message), cause);
	}

	public BillingResult getResult() {
		return result;
	}

}
