package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Used to indicate that something has gone wrong.
 *
 */
public class BillingException extends Exception {

	/**
	 * Fixed serial version for the Serializable contract that Exception carries.
	 */
	private static final long serialVersionUID = 1L;

	public BillingException() {
	}

	public BillingException(String message) {
		super(message);
	}

}
