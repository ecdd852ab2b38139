/*
 * Abstract base for nodes that expose a possibly null list of child nodes.
 */
package unnamed

abstract class TreeNode {
    abstract val children: List<TreeNode>?
}
