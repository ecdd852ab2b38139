/*
 * Graph whose edges carry values of type V. It redeclares the Graph queries for nodes, degrees,
 * ordering and edges, and adds methods to read and write edge values. Each edge can be addressed
 * either as an EndpointPair or as two nodes.
 */
package unnamed;

import com.google.common.graph.Graph;
import com.google.common.graph.EndpointPair;
import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;

import java.util.Optional;
import java.util.Set;

@Beta
public interface ValueGraph<N, V> extends Graph<N> {
    @Override
    Set<N> adjacentNodes(N node);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    int degree(N node);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    /**
     * Returns an Optional rather than a V, so an absent value can be reported without null.
     */
    Optional<V> edgeValue(EndpointPair<N> endpointPair);

    Optional<V> edgeValueBetween(N nodeU, N nodeV);

    @Override
    boolean isDirected();

    @Override
    ElementOrder<N> incidentEdgeOrder();

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    @Override
    int inDegree(N node);

    @Override
    int outDegree(N node);

    /**
     * Both overloads take the same edge in different forms and return a V.
     */
    V putEdgeValue(EndpointPair<N> endpointPair, V value);

    V putEdgeValue(N nodeU, N nodeV, V value);

    @Override
    boolean allowsSelfLoops();

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> successors(N node);

    /**
     * Returns the structure typed as Graph<N>, which has no edge-value methods.
     */
    Graph<N> asGraph();

    @Override
    Set<N> nodes();

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    boolean hasEdgeConnecting(EndpointPair<N> endpointPair);
}
