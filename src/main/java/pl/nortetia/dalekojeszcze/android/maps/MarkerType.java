/*
 * The kinds of styling that PlaceMarker.applyStyle switches on to choose an icon.
 */
package pl.nortetia.dalekojeszcze.android.maps;

public enum MarkerType {
	DEFAULT,
	START,
	ROUTE,
	INPUT,
	FINISH
}
