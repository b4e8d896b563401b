/*
 * Wraps a MarkerType so handlers can pass shared, named styles to overlays. PlaceMarker picks its
 * icon from the type; RouteOverlay stores the style without using it.
 */
package pl.nortetia.dalekojeszcze.android.maps;

public class MarkerStyle {

	public static MarkerStyle defaultStyle
			= new MarkerStyle(MarkerType.DEFAULT);

	public static MarkerStyle startStyle
			= new MarkerStyle(MarkerType.START);

	public static MarkerStyle routeStyle
			= new MarkerStyle(MarkerType.ROUTE);

	public static MarkerStyle inputStyle
			= new MarkerStyle(MarkerType.INPUT);

	public static MarkerStyle finishStyle
			= new MarkerStyle(MarkerType.FINISH);

	MarkerType type;

	public MarkerStyle(MarkerType type) {
		this.type = type;
	}
}
