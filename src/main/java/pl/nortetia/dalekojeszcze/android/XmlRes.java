package pl.nortetia.dalekojeszcze.android;

/**
 * Wrapper class for XML resources.
 */
public final class XmlRes {

	/**
	 * This is the only XML resource. Its value sits outside the 0x7f0d string run, so it cannot
	 * collide with a string value.
	 */
	public static final int preferences = 0x7f050000;

}
