/*
 * Stores a value graph as a map from each node to its NodeConnections. The graph takes its
 * directed, self-loop and node-order settings from a builder, plus a starting edge count. Queries
 * first look up the node's connections. requireNodeConnections throws for unknown nodes, while
 * hasEdgeConnecting and getEdgeValueOrDefault treat a missing node as having no edge. Node,
 * successor, predecessor and adjacency sets come from the map and from the connection objects.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MutableValueGraphImpl<N, V> extends AbstractValueGraph<N, V> {

    private final boolean directed;
    private final boolean allowsSelfLoops;
    private final ElementOrder<N> nodeOrder;
    /**
     * Every node in the graph is a key here, and nodes() returns this map's key set.
     */
    public final EntryCachingMap<N, NodeConnections<N, V>> nodeConnections;
    public long edgeCount;

    public MutableValueGraphImpl(AbstractGraphBuilder<? super N> builder) {
        // Delegates with a map from the builder's node order, sized by the expected node count or
        // 10 when none is set, and an edge count of zero.
        this(builder, builder.nodeOrder.createMap(
                builder.expectedNodeCount.or(10).intValue()), 0L);
    }

    public final boolean containsNode(N node) {
        return this.nodeConnections.containsKey(node);
    }

    /**
     * Throws IllegalArgumentException for a node with no entry; a null node reaches
     * Preconditions.checkNotNull before the message is built.
     */
    public final NodeConnections<N, V> requireNodeConnections(N node) {
        NodeConnections<N, V> connections = this.nodeConnections.get(node);
        if (connections == null) {
            Preconditions.checkNotNull(node);
            String nodeText = String.valueOf(node);
            // The capacity is the node text plus the 38 fixed characters of "Node " and " is not
            // an element of this graph.". Node "A" gives 39, which exactly fits the finished
            // message.
            int capacity = nodeText.length() + 38;
            String message = new StringBuilder(capacity).append("Node ").append(nodeText)
                    .append(" is not an element of this graph.").toString();
            throw new IllegalArgumentException(message);
        } else {
            return connections;
        }
    }

    @Override
    public long getEdgeCount() {
        return this.edgeCount;
    }

    @Override
    public ElementOrder<N> getNodeOrder() {
        return this.nodeOrder;
    }

    @Override
    public Set<EndpointPair<N>> incidentEdges(N node) {
        // Looked up eagerly, so an unknown node throws here rather than on the first iteration.
        // The captured connections object then serves every later iteration of the returned set.
        NodeConnections<N, V> connections = this.requireNodeConnections(node);
        return new AbstractEdgeSet<N>(this, node) {
            @Override
            public Iterator<EndpointPair<N>> iterator() {
                return connections.incidentEdgeIterator(this.nodeArg);
            }
        };
    }

    public final boolean hasEdgeConnecting(N nodeU, N nodeV) {
        NodeConnections<N, V> connectionsU = this.nodeConnections.get(nodeU);
        // Unlike requireNodeConnections, an unknown nodeU yields false rather than an exception;
        // only nodeU's successor set is consulted.
        return connectionsU != null && connectionsU.successors().contains(nodeV);
    }

    @Override
    public boolean getAllowsSelfLoops() {
        return this.allowsSelfLoops;
    }

    @Override
    public V putEdgeValue(N nodeU, N nodeV, V value) {
        Preconditions.checkNotNull(nodeU);
        Preconditions.checkNotNull(nodeV);
        return this.getEdgeValueOrDefault(nodeU, nodeV, value);
    }

    @Override
    public boolean isDirected() {
        return this.directed;
    }

    @Override
    public Set<N> successors(N node) {
        return this.requireNodeConnections(node).successors();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return this.requireNodeConnections(node).adjacentNodes();
    }

    @Override
    public V removeEdgeValue(EndpointPair<N> edge, V value) {
        this.validateEndpoints(edge);
        N nodeU = edge.nodeU();
        N nodeV = edge.nodeV();
        return this.getEdgeValueOrDefault(nodeU, nodeV, value);
    }

    @Override
    public Set<N> nodes() {
        return this.nodeConnections.keySet();
    }

    @Override
    public boolean hasEdge(N nodeU, N nodeV) {
        Preconditions.checkNotNull(nodeU);
        Preconditions.checkNotNull(nodeV);
        return this.hasEdgeConnecting(nodeU, nodeV);
    }

    public final V getEdgeValueOrDefault(N nodeU, N nodeV, V defaultValue) {
        NodeConnections<N, V> connectionsU = this.nodeConnections.get(nodeU);
        // A missing nodeU and a missing edge both give null, which is then replaced by
        // defaultValue. For example, with no edge from A to B, getEdgeValueOrDefault(A, B, 0)
        // returns 0.
        Object value = connectionsU == null ? null : connectionsU.value(nodeV);
        return value == null ? defaultValue : (V) value;
    }

    @Override
    public boolean containsEdge(EndpointPair<N> edge) {
        Preconditions.checkNotNull(edge);
        // The ordering check runs first and short-circuits, so the connection map is not consulted
        // for an edge whose ordering does not match.
        return this.isOrderingCompatible(edge) && this.hasEdgeConnecting(edge.nodeU(), edge.nodeV());
    }

    @Override
    public Set<N> predecessors(N node) {
        return this.requireNodeConnections(node).predecessors();
    }

    public MutableValueGraphImpl(AbstractGraphBuilder<? super N> builder, Map<N, NodeConnections<N, V>> nodeConnections, long edgeCount) {
        this.directed = builder.directed;
        this.allowsSelfLoops = builder.allowsSelfLoops;
        this.nodeOrder = (ElementOrder<N>) builder.nodeOrder.cast();
        // The wrapper depends on the runtime class of the supplied map: a TreeMap gets
        // TwoLevelCache, and any other map gets EntryCachingMap.
        this.nodeConnections = nodeConnections instanceof TreeMap ? new TwoLevelCache<N, NodeConnections<N, V>>(nodeConnections) : new EntryCachingMap<N, NodeConnections<N, V>>(nodeConnections);
        this.edgeCount = Graphs.〇O8hqhbf(edgeCount);
    }
}
