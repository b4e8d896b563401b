/*
 * An empty package-private class with no fields or methods.
 */
package pl.nortetia.dalekojeszcze.android;

class Placeholder {
}
