/*
 * Declares a marker interface that only extends AdConfigParams and adds no members of its own.
 */
package unnamed

interface DragAndSwipeListener : AdConfigParams
