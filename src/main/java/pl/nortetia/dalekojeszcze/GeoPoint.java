/*
 * Holds one point's latitude, longitude and whole-number altitude, together with an id; the
 * constructor sets all four and the getters read back the last three.
 */
package pl.nortetia.dalekojeszcze;

/**
 * One point of a path's line, with its altitude.
 */
public class GeoPoint {
    private int id;
    private double latitude;
    private double longitude;
    private int altitude;

    public GeoPoint(int id, double latitude, double longitude, int altitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAltitude() {
        return altitude;
    }
}
