/*
 * Rebuilds Route objects from a Parcel through the Route(Parcel) constructor and allocates Route
 * arrays, meeting the raw Parcelable.Creator contract with typed helper methods.
 */
package pl.nortetia.dalekojeszcze.android;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(final Parcel source) {
		return createRoute(source);
	}

	@Override
	public Object[] newArray(final int size) {
		// Returning a Route[] where Object[] is declared works because Java arrays are covariant.
		return newRouteArray(size);
	}

	public Route createRoute(final Parcel source) {
		return new Route(source);
	}

	public Route[] newRouteArray(final int size) {
		return new Route[size];
	}

}
