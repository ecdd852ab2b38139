package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.DoNotMock;

/**
 * A function from a node to its successors. This interface can be used to traverse a graph through
 * its outgoing edges.
 */
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface SuccessorFunction<N> {
    /**
     * Returns all nodes in this graph adjacent to {@code node} which can be reached by traversing
     * {@code node}'s outgoing edges in the direction (if any) of the edge.
     */
    Iterable<? extends N> successors(N node);
}
