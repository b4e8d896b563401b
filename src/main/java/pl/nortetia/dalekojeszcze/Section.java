package pl.nortetia.dalekojeszcze;

public class Section extends Entity {
    private Junction start;
    private Junction end;
    private int time;
    private int ascent;
    private Area path;
    private boolean reversed;
    private Junction[] directions;
    private int flags;

    public Section(int id,
                   String name,
                   Junction start,
                   Junction end,
                   int time,
                   int ascent,
                   Area path,
                   boolean reversed,
                   Junction[] directions,
                   int flags) {
        // Time, ascent and flags are stored unchecked; TimeWeighted and DistanceWeighted read
        // time and ascent directly as edge weights.
        super(id, name);
        this.start = start;
        this.end = end;
        this.time = time;
        this.ascent = ascent;
        // The path may be null here, but AreaWeighted reads it without a null check.
        this.path = path;
        this.reversed = reversed;
        this.directions = directions;
        this.flags = flags;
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

    public int getAscent() {
        return ascent;
    }

    public Area getPath() {
        return path;
    }

    public boolean isReversed() {
        return reversed;
    }

    public int getDescent() {
        // Start and end must not be null when this is called.
        int height = getEnd().getAltitude() - getStart().getAltitude();
        return Math.abs(height - getAscent());
    }
}
