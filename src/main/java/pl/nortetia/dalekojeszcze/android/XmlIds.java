/*
 * Gives four names int values as blank finals, which the static block sets to 2131099648 through
 * 2131099651, one apart in declaration order.
 */
package pl.nortetia.dalekojeszcze.android;

public final class XmlIds {
    public static final int licenses;
    public static final int terms;
    public static final int whatsnew_application;
    public static final int whatsnew_library;

    static {
        licenses = 2131099648;
        terms = 2131099649;
        whatsnew_application = 2131099650;
        whatsnew_library = 2131099651;
    }
}
