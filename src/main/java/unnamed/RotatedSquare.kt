/*
 * A four-sided regular polygon turned 45 degrees, with radius sqrt 2.
 */
package unnamed

import kotlin.math.sqrt

open class RotatedSquare : RegularPolygon(4) {

    init {
        // Rotate 45 degrees
        rotation = 45f
        radius = sqrt(2.0).toFloat()
    }
}
