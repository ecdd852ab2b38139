/*
 * A RegularPolygon fixed to 360, left open for subclassing.
 */
package unnamed

open class DefaultAngleConfig : RegularPolygon(360)
