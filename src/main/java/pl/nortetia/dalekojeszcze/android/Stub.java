/*
 * An empty public final class with no members, which cannot be subclassed.
 */
package pl.nortetia.dalekojeszcze.android;

public final class Stub {
}
