/*
 * Weighted view of a trail graph in which each section costs the distance of its path area; Trails
 * uses it for DISTANCE.
 */
package pl.nortetia.dalekojeszcze;

import org.jgrapht.DirectedGraph;

public class AreaWeighted extends DelegatingGraph<Junction, Section> {
    public AreaWeighted(DirectedGraph<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double getEdgeWeight(Section edge) {
        return distanceOf(edge);
    }

    public double distanceOf(Section section) {
        // Throws NullPointerException for a section whose path is null.
        return section.getPath().getDistance();
    }
}
