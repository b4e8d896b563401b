package pl.nortetia.dalekojeszcze;

import java.util.Set;

/**
 * Every call is forwarded unchanged to the wrapped graph, which is held by reference, so later
 * changes to it are visible here.
 */
public class DelegatingGraph<V, E> implements b.b.a_2<V, E> {
    private b.b.a_2<V, E> graph;

    public DelegatingGraph(b.b.a_2<V, E> graph) {
        this.graph = graph;
    }

    @Override
    public Set<E> a(V sourceVertex, V targetVertex) {
        return graph.a(sourceVertex, targetVertex);
    }

    @Override
    public E b(V sourceVertex, V targetVertex) {
        return graph.b(sourceVertex, targetVertex);
    }

    @Override
    public boolean a(V sourceVertex, V targetVertex, E edge) {
        return graph.a(sourceVertex, targetVertex, edge);
    }

    @Override
    public boolean b(V v) {
        return graph.b(v);
    }

    @Override
    public boolean c(E e) {
        return graph.c(e);
    }

    @Override
    public boolean d(V v) {
        return graph.d(v);
    }

    @Override
    public Set<E> a() {
        return graph.a();
    }

    @Override
    public Set<E> e(V v) {
        return graph.e(v);
    }

    @Override
    public Set<V> b() {
        return graph.b();
    }

    @Override
    public V f(E e) {
        return graph.f(e);
    }

    @Override
    public V g(E e) {
        return graph.g(e);
    }

    /**
     * Subclasses override only this method to change edge weights while all other calls still go
     * to the wrapped graph.
     */
    @Override
    public double h(E edge) {
        return graph.h(edge);
    }

    @Override
    public Set<E> a(V v) {
        return graph.a(v);
    }
}
