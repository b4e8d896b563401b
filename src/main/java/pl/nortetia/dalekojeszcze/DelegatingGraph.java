/*
 * Wrapper around a directed graph that forwards each listed operation to it, so subclasses can
 * replace getEdgeWeight alone and present the same junctions and sections under another cost.
 * Vertices and edges added through the wrapper land in the wrapped graph, and the wrapper copies
 * nothing, so changes on either side show in the other.
 */
package pl.nortetia.dalekojeszcze;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.GraphDelegator;

import java.util.Set;

public class DelegatingGraph<V, E> extends GraphDelegator<V, E> implements DirectedGraph<V, E> {
    /**
     * The same graph passed to GraphDelegator, kept so the overrides can call it directly.
     */
    private DirectedGraph<V, E> graph;

    public DelegatingGraph(DirectedGraph<V, E> graph) {
        super(graph);
        this.graph = graph;
    }

    @Override
    public Set<E> getAllEdges(V sourceVertex, V targetVertex) {
        return graph.getAllEdges(sourceVertex, targetVertex);
    }

    @Override
    public E getEdge(V sourceVertex, V targetVertex) {
        return graph.getEdge(sourceVertex, targetVertex);
    }

    @Override
    public boolean addEdge(V sourceVertex, V targetVertex, E edge) {
        return graph.addEdge(sourceVertex, targetVertex, edge);
    }

    @Override
    public boolean addVertex(V v) {
        return graph.addVertex(v);
    }

    @Override
    public boolean containsEdge(E e) {
        return graph.containsEdge(e);
    }

    @Override
    public boolean containsVertex(V v) {
        return graph.containsVertex(v);
    }

    @Override
    public Set<E> edgeSet() {
        return graph.edgeSet();
    }

    @Override
    public Set<E> edgesOf(V v) {
        return graph.edgesOf(v);
    }

    @Override
    public Set<V> vertexSet() {
        return graph.vertexSet();
    }

    @Override
    public V getEdgeSource(E e) {
        return graph.getEdgeSource(e);
    }

    @Override
    public V getEdgeTarget(E e) {
        return graph.getEdgeTarget(e);
    }

    /**
     * Forwards the wrapped graph's weight; the weighted subclasses override this.
     */
    @Override
    public double getEdgeWeight(E edge) {
        return graph.getEdgeWeight(edge);
    }

    @Override
    public Set<E> outgoingEdgesOf(V v) {
        return graph.outgoingEdgesOf(v);
    }
}
