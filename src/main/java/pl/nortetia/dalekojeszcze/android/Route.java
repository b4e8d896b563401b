/*
 * Holds a computed route: totals for time, distance, ascent, descent, grade and path flags, the
 * travel mode, and lists of Uris for input points, route, future and sections. It is passed
 * between screens as a Parcelable and stored as JSON through MapUtils.gson.
 */
package pl.nortetia.dalekojeszcze.android;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import pl.nortetia.dalekojeszcze.Trails.Weight;
import pl.nortetia.dalekojeszcze.android.json.MapUtils;

public class Route implements Parcelable {

    public int time, ascent, descent, grade, pathFlags;
    public double distance;
    public ArrayList<Uri> input = new ArrayList<>();
    /**
     * Transient fields are left out of the JSON by Gson, so only input survives serialize among
     * the lists; Parcel writing ignores the modifier and still carries them.
     */
    public transient ArrayList<Uri> route = new ArrayList<>();
    public transient ArrayList<Uri> future = new ArrayList<>();
    public transient ArrayList<Uri> sections = new ArrayList<>();
    public Weight mode;
    public transient Uri finalJunction;
    public final static Creator<Route> CREATOR = new RouteCreator();

    public Route() {
    }

    
    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one method needs
     * the same change in the other.
     */
    Route(Parcel in) {
        time = in.readInt();
        distance = in.readDouble();
        ascent = in.readInt();
        descent = in.readInt();
        grade = in.readInt();
        pathFlags = in.readInt();
        // mode travels as its enum ordinal, so reordering Weight constants changes what old
        // parcels decode to.
        mode = Weight.values()[in.readInt()];
        in.readTypedList(input, Uri.CREATOR);
        in.readTypedList(route, Uri.CREATOR);
        in.readTypedList(future, Uri.CREATOR);
        in.readTypedList(sections, Uri.CREATOR);
        finalJunction = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(time);
        out.writeDouble(distance);
        out.writeInt(ascent);
        out.writeInt(descent);
        out.writeInt(grade);
        out.writeInt(pathFlags);
        // mode must be set before parceling, since ordinal is called on it directly.
        out.writeInt(mode.ordinal());
        out.writeTypedList(input);
        out.writeTypedList(route);
        out.writeTypedList(future);
        out.writeTypedList(sections);
        out.writeParcelable(finalJunction, 0);
    }

    public static String serialize(Route route) {
        return MapUtils.gson.toJson(route);
    }

    public static Route deserialize(String serialized) {
        return MapUtils.gson.fromJson(serialized, Route.class);
    }
}
