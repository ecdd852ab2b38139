/*
 * Maps each edge to one node and answers node and degree queries from a count of how often each
 * node appears. That count is a multiset built on first use from edgeToNode and held through a
 * SoftReference. The collector may drop it, and degrees() then rebuilds it. addEdge and removeEdge
 * update the count only while it is still held. incidentEdges returns a key view filtered by node,
 * and the view takes its size from the count.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Edge-to-node connections that keep a softly cached count of how often each node occurs.
 */

public final class EdgeNodeNetwork<N, E> extends AbstractEdgeConnections<N, E> {

    /**
     * Null until degrees() first runs; the collector may clear it later.
     */
    @LazyInit private transient Reference<Multiset<N>> degreeCache;

    private EdgeNodeNetwork(Map<E, N> edgeToReferenceNode) {
        super(edgeToReferenceNode);
    }

    private static <T> T dereference(Reference<T> reference) {
        // A cache that was never built and one that was collected both read as null.
        return (reference == null) ? null : reference.get();
    }

    private Multiset<N> degrees() {
        Multiset<N> degrees = dereference(degreeCache);
        if (degrees == null) {
            // Edges e1 to A, e2 to A and e3 to B give a multiset holding A twice and B once.
            degrees = HashMultiset.create(edgeToNode.values());
            degreeCache = new SoftReference<>(degrees);
        }
        return degrees;
    }

    public static Multiset degreesOf(EdgeNodeNetwork network) {
        return network.degrees();
    }

    /**
     * Creates a new empty instance.
     */
    public static <N, E> EdgeNodeNetwork<N, E> create() {
        return new EdgeNodeNetwork<N, E>(new HashMap<E, N>(2, 1.0f));
    }

    /**
     * Creates a new instance based on the contents of {@code edgeToReferenceNode}.
     */
    public static <N, E> EdgeNodeNetwork<N, E> copyOf(Map<E, N> edgeToReferenceNode) {
        return new EdgeNodeNetwork<N, E>(ImmutableMap.copyOf(edgeToReferenceNode));
    }

    @Override
    public Set<N> nodes() {
        return Collections.unmodifiableSet(degrees().elementSet());
    }

    @Override
    public N removeEdge(E edge) {
        N removed = super.removeEdge(edge);
        Multiset<N> degrees = dereference(degreeCache);
        if (degrees != null) {
            // When no cache is held, nothing is updated here, and the next degrees() call rebuilds
            // from a map that already lacks the edge.
            StateChecks.check(degrees.remove(removed));
        }
        return removed;
    }

    @Override
    public Set<E> incidentEdges(final N node) {

        return new FilteredKeySet<E>(edgeToNode, node) {
            @Override
            public int size() {
                // The size is read from the node's count in the multiset instead of by walking the
                // filtered keys.
                return EdgeNodeNetwork.degreesOf(EdgeNodeNetwork.this).count(node);
            }
        };
    }

    @Override
    public void addEdgeHelper(E edge, N target, boolean allowSelfLoops) {
        // Edges are added only when allowSelfLoops is false; otherwise the call does nothing, just
        // as removeEdgeHelper then returns null.
        if (!allowSelfLoops) {
            addEdge(edge, target);
        }
    }

    @Override
    public N removeEdgeHelper(E edge, boolean allowSelfLoops) {
        return (!allowSelfLoops) ? removeEdge(edge) : null;
    }

    @Override
    public void addEdge(E edge, N target) {
        super.addEdge(edge, target);
        Multiset<N> degrees = dereference(degreeCache);
        if (degrees != null) {
            StateChecks.check(degrees.add(target));
        }
    }
}
