/*
 * Immutable float point; plus adds components, e.g. (1,2)+(3,4)=(4,6).
 */
package unnamed

data class FloatPoint(val pointX: Float, val pointY: Float) {

operator fun plus(point: FloatPoint): FloatPoint {
    return FloatPoint(
        this.pointX + point.pointX,
        this.pointY + point.pointY
    )
}

}
