/*
 * Weighted view of a trail graph in which each section costs its ascent; Trails uses it for
 * ASCENT, not DISTANCE.
 */
package pl.nortetia.dalekojeszcze;

import org.jgrapht.DirectedGraph;

public class DistanceWeighted extends DelegatingGraph<Junction, Section> {
    public DistanceWeighted(DirectedGraph<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double getEdgeWeight(Section edge) {
        return ascentOf(edge);
    }

    /**
     * The int ascent is widened to double without scaling.
     */
    public double ascentOf(Section section) {
        return section.getAscent();
    }
}
