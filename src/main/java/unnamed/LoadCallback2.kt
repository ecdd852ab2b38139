/*
 * Declares LoadCallback2 as an interface that adds no members to AdListener.
 */
package unnamed

interface LoadCallback2 : AdListener {
}
