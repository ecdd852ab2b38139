/*
 * Named integer constants usable as compile-time values.
 */
package unnamed

object UiConstants {
    const val CONST_200 = 200
    const val CONST_MINUS_2 = -2
    const val CONST_MINUS_1 = -1
    const val CONST_500 = 500
}
