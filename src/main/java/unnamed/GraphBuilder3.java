package unnamed;

import static unnamed.PreconditionChecks.checkArgument;
import static unnamed.PreconditionChecks.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;
import com.google.errorprone.annotations.DoNotMock;

@DoNotMock
@Beta
public final class GraphBuilder3<N> extends AbstractGraphBuilder<N> {

  private GraphBuilder3(boolean directed) {
    super(directed);
  }

  public static GraphBuilder3<Object> undirected() {
    return new GraphBuilder3<>(/* directed = */ false);
  }

  public static <N> GraphBuilder3<N> copyOf(GraphBuilder<N> graph) {
    // Starts from the given directedness, then chains each setting; nodeOrder and
    // incidentEdgeOrder3 retype the result.
    return new GraphBuilder3<N>(graph.isDirected())
        .allowsSelfLoops(graph.allowsSelfLoops())
            .nodeOrder(graph.nodeOrder())
        .incidentEdgeOrder3(graph.incidentEdgeOrder());
  }

  /** Returns a builder for directed graphs. */
  public static GraphBuilder3<Object> directed() {
    return new GraphBuilder3<>(/* directed = */ true);
  }

  public GraphBuilder3<N> allowsSelfLoops(boolean allowsSelfLoops) {
    this.allowsSelfLoops = allowsSelfLoops;
    return this;
  }

  public GraphBuilder3<N> expectedNodeCount(int expectedNodeCount) {
    // Wrapping in Optional keeps "never set" distinct from any given count.
    this.expectedNodeCount = Optional.of(Graphs.〇Ooohqhbf(expectedNodeCount));
    return this;
  }

  public <N1 extends N> GraphBuilder3<N1> nodeOrder(ElementOrder<N1> nodeOrder) {
    // Changes and returns this builder; call copy() first to keep the old settings.
    GraphBuilder3<N1> newBuilder = self();
    newBuilder.nodeOrder = checkNotNull(nodeOrder);
    return newBuilder;
  }

  /**
   * Returns an empty {@link MutableGraph} with the properties of this builder.
   */
  public <N1 extends N> MutableGraph<N1> build() {
    // Each call makes a new graph from the builder's current settings.
    return new ConfigurableMutableGraph<>(this);
  }

  public GraphBuilder3<N> copy() {
    // Fields are copied by reference, so the ElementOrder and Optional values are shared with the
    // source builder.
    GraphBuilder3<N> newBuilder = new GraphBuilder3<N>(directed);
    newBuilder.allowsSelfLoops = this.allowsSelfLoops;
    newBuilder.nodeOrder = this.nodeOrder;
    newBuilder.expectedNodeCount = this.expectedNodeCount;
    newBuilder.incidentEdgeOrder = this.incidentEdgeOrder;
    return newBuilder;
  }

  /**
   * Returns an immutable-graph builder created from the properties of this builder.
   */
  public <N1 extends N> ImmutableGraph.Builder<N1> immutable() {
    GraphBuilder3<N1> castBuilder = self();
    return new ImmutableGraph.Builder<>(castBuilder);
  }

  /**
   * Specifies the order of iteration for incident edges. Only {@link ElementOrder#unordered()}
   * and {@link ElementOrder#stable()} are supported; any other order throws an
   * {@link IllegalArgumentException}.
   */
  public <N1 extends N> GraphBuilder3<N1> incidentEdgeOrder3(
      ElementOrder<N1> incidentEdgeOrder) {
    checkArgument(
        incidentEdgeOrder.type() == ElementOrder.Type.UNORDERED
            || incidentEdgeOrder.type() == ElementOrder.Type.STABLE,
        "The given elementOrder (%s) is unsupported. incidentEdgeOrder() only supports"
            + " ElementOrder.unordered() and ElementOrder.stable().",
        incidentEdgeOrder);
    // Same instance as this, so the order is set on the shared builder.
    GraphBuilder3<N1> newBuilder = self();
    newBuilder.incidentEdgeOrder = checkNotNull(incidentEdgeOrder);
    return newBuilder;
  }

  // Unchecked cast of this builder to a builder for a subtype of N.
  private <N1 extends N> GraphBuilder3<N1> self() {
    @SuppressWarnings("unchecked")
    GraphBuilder3<N1> cast = (GraphBuilder3<N1>) this;
    return cast;
  }
}
