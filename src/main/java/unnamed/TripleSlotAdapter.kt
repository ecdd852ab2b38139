/*
 * Open subclass of RegularPolygon that passes 3 to its constructor and adds no members.
 */
package unnamed

open class TripleSlotAdapter : RegularPolygon(3)
