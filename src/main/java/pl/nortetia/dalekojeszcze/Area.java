/*
 * Map area node holding its distance, markers, grade, geometry points, grid indexes and flags,
 * plus the set of sections that run along it. Its distance becomes a section's edge weight when
 * Trails weighs routes by DISTANCE through AreaWeighted.
 */
package pl.nortetia.dalekojeszcze;

import java.util.HashSet;
import java.util.Set;

public class Area extends Node {
    /**
     * Membership is by object identity, since neither Section nor Entity overrides equals or
     * hashCode, so adding the same section twice keeps one copy.
     */
    private Set<Section> sections = new HashSet<>(3, 0.9f);
    private double distance;
    private Marker[] markers;
    private int grade;
    private GeoPoint[] points;
    private int[] columnIndexes;
    private int[] rowIndexes;
    private int flags;

    public Area(int id,
                String name,
                LabelSource label,
                double distance,
                Marker[] markers,
                int grade,
                GeoPoint[] points,
                int[] columnIndexes,
                int[] rowIndexes,
                int flags) {
        super(id, name, label);
        this.distance = distance;
        this.markers = markers;
        this.grade = grade;
        this.points = points;
        this.columnIndexes = columnIndexes;
        this.rowIndexes = rowIndexes;
        this.flags = flags;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Arrays are returned as stored, so changes made by callers show in this area.
     */
    public Marker[] getMarkers() {
        return markers;
    }

    public int getGrade() {
        return grade;
    }

    public GeoPoint[] getPoints() {
        return points;
    }

    public int[] getColumnIndexes() {
        return columnIndexes;
    }

    public int[] getRowIndexes() {
        return rowIndexes;
    }

    public void addSection(Section section) {
        sections.add(section);
    }

    public Set<Section> getSections() {
        return sections;
    }

    public int getFlags() {
        return flags;
    }
}
