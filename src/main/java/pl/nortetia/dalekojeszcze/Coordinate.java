/*
 * Latitude and longitude pair that is checked once, on construction.
 */
package pl.nortetia.dalekojeszcze;

public class Coordinate {
    private double longitude;
    private double latitude;

    /**
     * Latitude comes first in the arguments, though longitude is declared first.
     */
    public Coordinate(double latitude, double longitude) {
        // Bounds are exclusive: latitude 90 or -90 and longitude 180 or -180 are rejected.
        if (latitude >= 90 || latitude <= -90) {
            throw new IllegalArgumentException(String.format("Latitude %f out of bounds!", latitude));
        }
        if (longitude >= 180 || longitude <= -180) {
            throw new IllegalArgumentException(String.format("Longitude %f out of bounds!", longitude));
        }

        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
