/*
 * Declares an empty package-private class with no fields or methods.
 */
package pl.nortetia.dalekojeszcze.android.maps;

class PlaceholderHolder {
}
