/*
 * Trail network kept as a directed multigraph with junctions as vertices and sections as edges, so
 * several sections may join the same pair. A section's junctions must be added before the section.
 * Route queries wrap the graph in a new weighted view chosen by Weight and run a jgrapht path
 * search on it, leaving the stored graph unchanged.
 */
package pl.nortetia.dalekojeszcze;

import org.jgrapht.DirectedGraph;
import org.jgrapht.Graph;
import org.jgrapht.alg.BellmanFordShortestPath;
import org.jgrapht.alg.KShortestPaths;
import org.jgrapht.graph.DirectedMultigraph;

import java.util.List;
import java.util.Set;

public class Trails {

    public enum Weight {
        TIME,
        DISTANCE,
        ASCENT
    }

    private DirectedMultigraph<Junction, Section> graph =
            new DirectedMultigraph<>(Section.class);

    public boolean addJunction(Junction junction) {
        return graph.addVertex(junction);
    }

    public boolean addSection(Junction start, Junction end, Section section) {
        // Returns false if this section object is already an edge.
        return graph.addEdge(start, end, section);
    }

    public Set<Section> sectionsOf(Junction junction) {
        return graph.edgesOf(junction);
    }

    /**
     * Bellman-Ford accepts negative edge weights, which unchecked ascent values can produce.
     */
    public List<Section> getDirections(Junction start, Junction end, Weight weight) {
        Graph<Junction, Section> weightedGraph = getWeightedGraph(graph, weight);
        return new BellmanFordShortestPath<Junction, Section>(weightedGraph, start).getPathEdgeList(end);
    }

    /**
     * Returns up to limit paths from start to end, as jgrapht path objects.
     */
    public List<?> getDirections(Junction start, Junction end, Weight weight, int limit) {
        Graph<Junction, Section> weightedGraph = getWeightedGraph(graph, weight);
        return new KShortestPaths<Junction, Section>(weightedGraph, start, limit).getPaths(end);
    }

    private Graph<Junction, Section> getWeightedGraph(DirectedGraph<Junction, Section> graph, Weight weight) {
        DelegatingGraph<Junction, Section> weightedGraph;
        // A null weight throws NullPointerException here; the default branch keeps weightedGraph
        // definitely assigned.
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
