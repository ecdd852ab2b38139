/*
 * Subclasses supply nodes and incidentEdges over the edgeToNode map this class fills. The helpers
 * take the self-loop flag from the caller and leave the map untouched for a self-loop, so removing
 * one returns null.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The edges at one node of an undirected network: each incident edge mapped to the node at its other end.
 * A self-loop is kept only once.
 */
public abstract class AbstractEdgeConnections<N, E> {
    protected final Map<E, N> edgeToNode;

    protected AbstractEdgeConnections(Map<E, N> edgeToNode) {
        this.edgeToNode = Checks.checkNotNull(edgeToNode);
    }

    /** The nodes at the other ends of the edges. */
    public abstract Set<N> nodes();

    /** The edges that connect to {@code node}. */
    public abstract Set<E> incidentEdges(N node);

    public void addEdgeHelper(E edge, N node, boolean isSelfLoop) {
        if (!isSelfLoop) {
            addEdge(edge, node);
        }
    }

    public N removeEdgeHelper(E edge, boolean isSelfLoop) {
        return isSelfLoop ? null : removeEdge(edge);
    }

    /** Adds an edge that is not there yet. */
    public void addEdge(E edge, N node) {
        // For an edge already in the map, put returns its old node, and the check is given false.
        N previous = edgeToNode.put(edge, node);
        StateChecks.check(previous == null);
    }

    /** Removes an edge that is there, and returns the node at its other end. */
    public N removeEdge(E edge) {
        // remove returns null for an edge that isn't present, and that null goes to
        // Checks.checkNotNull.
        return Checks.checkNotNull(edgeToNode.remove(edge));
    }
}
