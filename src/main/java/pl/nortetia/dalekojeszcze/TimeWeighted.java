/*
 * Weighted view of a trail graph in which each section costs its time, widened from int; Trails
 * uses it for TIME.
 */
package pl.nortetia.dalekojeszcze;

import org.jgrapht.DirectedGraph;

public class TimeWeighted extends DelegatingGraph<Junction, Section> {
    public TimeWeighted(DirectedGraph<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double getEdgeWeight(Section edge) {
        return timeOf(edge);
    }

    public double timeOf(Section section) {
        return section.getTime();
    }
}
