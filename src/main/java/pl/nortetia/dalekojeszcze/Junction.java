/*
 * Trail junction node with a coordinate, an altitude that Section.getDescent reads, and a bit set
 * of flags.
 */
package pl.nortetia.dalekojeszcze;

public class Junction extends Node {
    private Coordinate coordinate;
    private int altitude;
    private int flags;
    
    public Junction(int id,
                    String name,
                    LabelSource label,
                    Coordinate coordinate,
                    int altitude,
                    int flags) {
        super(id, name, label);
        this.altitude = altitude;
        this.coordinate = coordinate;
        this.flags = flags;
    }

    public int getAltitude() {
        return altitude;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * True only when every bit of flag is set: with flags 0b101, hasFlag(0b100) is true,
     * hasFlag(0b110) is false, and hasFlag(0) is always true.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
