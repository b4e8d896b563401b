package pl.nortetia.dalekojeszcze.android.billing;

/**
 * The answer of the billing service to one request: its response code and a message.
 *
 */
public class BillingResult {

	/**
	 * The billing service's response code; 0 means OK.
	 */
	final int response;
	final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public String getMessage() {
		return message;
	}

}
