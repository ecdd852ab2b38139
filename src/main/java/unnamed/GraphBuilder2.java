package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

/**
 * A builder for value graphs with configurable directedness, self-loops, node order, expected node count and
 * incident edge order.
 *
 * @param <N> The most general node type this builder will support.
 * @param <V> The most general value type this builder will support.
 */
@Beta
public final class GraphBuilder2<N, V> extends AbstractGraphBuilder<N> {

    private GraphBuilder2(boolean directed) {
        super(directed);
    }

    /**
     * Returns a {@link GraphBuilder2} for building undirected graphs.
     */
    public static GraphBuilder2<Object, Object> undirected() {
        return new GraphBuilder2<>(false);
    }

    /**
     * Returns a {@link GraphBuilder2} initialized with the properties of the given graph.
     */
    public static <N, V> GraphBuilder2<N, V> from(ValueGraph<N, V> graph) {
        return new GraphBuilder2<N, V>(graph.isDirected())
                .allowsSelfLoops(graph.allowsSelfLoops())
                .nodeOrder(graph.nodeOrder())
                .incidentEdgeOrder2(graph.edgeOrder());
    }

    /**
     * Returns a {@link GraphBuilder2} for building directed graphs.
     */
    public static GraphBuilder2<Object, Object> directed() {
        return new GraphBuilder2<>(true);
    }

    /**
     * Configures {@link GraphBuilder2} to construct a graph that allows self-loops, or configures it to construct a
     * graph that does not allow self-loops.
     */
    public GraphBuilder2<N, V> allowsSelfLoops(boolean allowsSelfLoops) {
        this.allowsSelfLoops = allowsSelfLoops;
        return this;
    }

    /**
     * Specifies the expected number of nodes in the graph.
     */
    public GraphBuilder2<N, V> expectedNodeCount(int expectedNodeCount) {
        this.expectedNodeCount = Optional.of(Graphs.〇Ooohqhbf(expectedNodeCount));
        return this;
    }

    /**
     * Specifies the node order.
     */
    public <N1 extends N> GraphBuilder2<N1, V> nodeOrder(ElementOrder<N1> order) {
        // cast returns this same object, so the old reference also sees the new node order. Use
        // copy first to keep an independent builder.
        GraphBuilder2<N1, V> newBuilder = cast();
        newBuilder.nodeOrder = Checks.checkNotNull(order);
        return newBuilder;
    }

    /**
     * Returns a {@link MutableValueGraph} with the properties of this {@link GraphBuilder2}.
     */
    public <N1 extends N, V1 extends V> MutableValueGraph<N1, V1> build() {
        return new GraphAdapter<>(this);
    }

    /**
     * Returns a copy of this {@link GraphBuilder2} instance. Modifications to one builder will not affect the other.
     */
    public GraphBuilder2<N, V> copy() {
        // Guava's ElementOrder and Optional are immutable, so sharing them keeps the two builders
        // independent.
        GraphBuilder2<N, V> newBuilder = new GraphBuilder2<>(directed);
        newBuilder.allowsSelfLoops = allowsSelfLoops;
        newBuilder.nodeOrder = nodeOrder;
        newBuilder.expectedNodeCount = expectedNodeCount;
        newBuilder.incidentEdgeOrder = incidentEdgeOrder;
        return newBuilder;
    }

    /**
     * Returns a {@link Views.Wrapper} over this builder.
     */
    public <N1 extends N, V1 extends V> Views.Wrapper<N1, V1> buildMutableView() {
        GraphBuilder2<N1, V1> builderView = cast();
        // The wrapper receives this builder itself, not a copy.
        return new Views.Wrapper<N1, V1>(builderView);
    }

    /**
     * Specifies the incident edge order. Only unordered and stable orders are supported.
     */
    public <N1 extends N> GraphBuilder2<N1, V> incidentEdgeOrder2(ElementOrder<N1> order) {
        // Only UNORDERED and STABLE pass, so INSERTION or SORTED orders fail here before the
        // builder changes. A null order fails earlier, at order.type().
        Checks.checkArgument(
                order.type() == ElementOrder.Type.UNORDERED || order.type() == ElementOrder.Type.STABLE,
                "The given elementOrder (%s) is unsupported. incidentEdgeOrder() only supports ElementOrder.unordered() "
                        + "and ElementOrder.stable().",
                order);
        GraphBuilder2<N1, V> newBuilder = cast();
        // Like nodeOrder, this narrows and mutates this builder rather than a copy.
        newBuilder.incidentEdgeOrder = Checks.checkNotNull(order);
        return newBuilder;
    }

    // Unchecked cast of this builder to narrower type parameters
    @SuppressWarnings("unchecked")
    private <N1 extends N, V1 extends V> GraphBuilder2<N1, V1> cast() {
        // Generics are erased, so at runtime this only returns this; it makes no new builder and
        // performs no check.
        return (GraphBuilder2<N1, V1>) this;
    }

}
