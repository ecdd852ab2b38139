/*
 * Declares a singleton object with no members, so it holds no state and has one shared instance.
 */
package unnamed

object EmptySingleton
