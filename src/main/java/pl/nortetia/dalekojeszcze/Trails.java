package pl.nortetia.dalekojeszcze;

import b.b.c_2;

import java.util.List;
import java.util.Set;

public class Trails {

    public enum Weight {
        TIME,
        DISTANCE,
        ASCENT
    }

    private b.b.c.o<Junction, Section> graph =
            new b.b.c.o<>(Section.class);

    public boolean addJunction(Junction junction) {
        return graph.b(junction);
    }

    public boolean addSection(Junction start, Junction end, Section section) {
        return graph.a(start, end, section);
    }

    public Set<Section> sectionsOf(Junction junction) {
        return graph.e(junction);
    }

    public List<Section> getDirections(Junction start, Junction end, Weight weight) {
        c_2<Junction, Section> weightedGraph = getWeightedGraph(graph, weight);
        return new b.b.a.e<Junction, Section>(weightedGraph, start).a(end);
    }

    public List<?> getDirections(Junction start, Junction end, Weight weight, int limit) {
        c_2<Junction, Section> weightedGraph = getWeightedGraph(graph, weight);
        return new b.b.a.g<Junction, Section>(weightedGraph, start, limit).a(end);
    }

    /**
     * Builds a new wrapper on each call; it holds the same graph reference, so sections added
     * later are seen by later calls.
     */
    private c_2<Junction, Section> getWeightedGraph(b.b.a_2<Junction, Section> graph, Weight weight) {
        DelegatingGraph<Junction, Section> weightedGraph;
        // A null weight throws NullPointerException from the switch itself; the default branch is
        // reached only by constants added to Weight without a case here.
        switch (weight) {
            case TIME:
                weightedGraph = new TimeWeighted(graph);
                break;
            case DISTANCE:
                weightedGraph = new AreaWeighted(graph);
                break;
            case ASCENT:
                weightedGraph = new DistanceWeighted(graph);
                break;
            default:
                throw new IllegalArgumentException("Unsupported graph weight.");
        }
        return weightedGraph;
    }
}
