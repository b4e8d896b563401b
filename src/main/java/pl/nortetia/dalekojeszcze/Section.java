package pl.nortetia.dalekojeszcze;

public class Section extends Entity {
    private Junction start;
    private Junction end;
    private int time;
    private int distance;
    private Area area;
    private boolean oneWay;
    private Junction[] junctions;
    private int ascent;

    public Section(int id,
                   String name,
                   Junction start,
                   Junction end,
                   int time,
                   int distance,
                   Area area,
                   boolean oneWay,
                   Junction[] junctions,
                   int ascent) {
        // Time, distance and ascent are stored unchecked; TimeWeighted and DistanceWeighted read
        // time and distance directly as edge weights.
        super(id, name);
        this.start = start;
        this.end = end;
        this.time = time;
        this.distance = distance;
        // Area may be null here, but AreaWeighted reads it without a null check.
        this.area = area;
        this.oneWay = oneWay;
        this.junctions = junctions;
        this.ascent = ascent;
    }

    public Junction getStart() {
        return start;
    }

    public Junction getEnd() {
        return end;
    }

    public int getTime() {
        return time;
    }

    public int getDistance() {
        return distance;
    }

    public Area getArea() {
        return area;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public int getHeightDifference() {
        // Start and end must not be null when this is called.
        int height = getEnd().getAltitude() - getStart().getAltitude();
        return Math.abs(height - getDistance());
    }
}
