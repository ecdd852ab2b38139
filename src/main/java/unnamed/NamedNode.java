/*
 * A node with a name, linked through lists of input and output nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {

  String getName();

  void linkNodes(List<NamedNode> inputs,
      List<NamedNode> outputs);
}
