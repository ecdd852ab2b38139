/*
 * Declares one accessor yielding an optional TreeNode, so implementers may return null.
 */
package unnamed

interface ExtraProvider {
    fun getExtra(): TreeNode?
}
