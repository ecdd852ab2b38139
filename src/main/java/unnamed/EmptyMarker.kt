/*
 * Declares EmptyMarker, a class with no members or state.
 */
package unnamed

class EmptyMarker
