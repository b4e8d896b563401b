/*
 * Keeps junctions, sections, paths, trails and markers in memory, each in its own SparseArray
 * keyed by the item's getId(). Items are added and looked up by id one at a time. Junctions and
 * paths can also be walked in ascending id order, through a new SparseArrayIterable created on
 * each call.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.util.SparseArray;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.Loop;
import pl.nortetia.dalekojeszcze.Marker;
import pl.nortetia.dalekojeszcze.Section;

public class ItemStore {
    private SparseArray<Junction> junctions = new SparseArray<Junction>();
    private SparseArray<Section> sections = new SparseArray<Section>();
    private SparseArray<Area> paths = new SparseArray<Area>();
    private SparseArray<Loop> trails = new SparseArray<Loop>();
    private SparseArray<Marker> markers = new SparseArray<Marker>();

    public void addJunction(Junction j) {
        // append is quickest when ids arrive in ascending order; a smaller id is still put in its
        // sorted place, and a repeated id replaces the earlier item. The other add methods behave
        // the same way.
        junctions.append(j.getId(), j);
    }

    public Junction getJunction(int id) {
        // Returns null for an id never added; the other getters behave alike.
        return junctions.get(id);
    }

    public Iterable<Junction> junctions() {
        // A fresh iterable per call, since each SparseArrayIterable can be walked only once.
        return new SparseArrayIterable<Junction>(this, junctions);
    }

    public void addSection(Section s) {
        sections.append(s.getId(), s);
    }

    public Section getSection(int id) {
        return sections.get(id);
    }

    public Iterable<Area> paths() {
        return new SparseArrayIterable<Area>(this, paths);
    }

    public void addPath(Area p) {
        paths.append(p.getId(), p);
    }

    public Area getPath(int id) {
        return paths.get(id);
    }

    public void addTrail(Loop t) {
        trails.append(t.getId(), t);
    }

    public void addMarker(Marker m) {
        markers.append(m.getId(), m);
    }

    public Marker getMarker(int id) {
        return markers.get(id);
    }
}
