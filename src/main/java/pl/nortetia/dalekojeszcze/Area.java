package pl.nortetia.dalekojeszcze;

import java.util.HashSet;
import java.util.Set;

public class Area extends Node {
    /**
     * Neither Section nor Entity overrides equals, so sections are compared by identity and adding
     * the same instance twice keeps one entry.
     */
    private Set<Section> sections = new HashSet<>(3, 0.9f);
    private double area;
    private Marker[] markers;
    private int level;
    private GeoPoint[] signs;
    private int[] cornerIds;
    private int[] edgeIds;
    private int count;

    public Area(int id,
                String name,
                LabelSource type,
                double area,
                Marker[] markers,
                int level,
                GeoPoint[] signs,
                int[] cornerIds,
                int[] edgeIds,
                int count) {
        super(id, name, type);
        this.area = area;
        // Arrays are stored as given and returned by the getters, so changes made by callers show
        // up in this Area.
        this.markers = markers;
        this.level = level;
        this.signs = signs;
        this.cornerIds = cornerIds;
        this.edgeIds = edgeIds;
        this.count = count;
    }

    public double getArea() {
        return area;
    }

    public Marker[] getMarkers() {
        return markers;
    }

    public int getLevel() {
        return level;
    }

    public GeoPoint[] getSigns() {
        return signs;
    }

    public int[] getCornerIds() {
        return cornerIds;
    }

    public int[] getEdgeIds() {
        return edgeIds;
    }

    /**
     * Sections are added only through this method; the set starts empty.
     */
    public void addSection(Section section) {
        sections.add(section);
    }

    public Set<Section> getSections() {
        return sections;
    }

    public int getCount() {
        return count;
    }
}
