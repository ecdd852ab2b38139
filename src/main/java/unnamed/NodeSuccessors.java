/*
 * Single-method interface mapping a node to an Iterable of its successors; implementable by a
 * lambda.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.DoNotMock;

@DoNotMock(
    "Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface NodeSuccessors<N> {
  Iterable<? extends N> successors(N node);
}
