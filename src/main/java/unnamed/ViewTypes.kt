/*
 * Holds the integer view type constants one through four as compile-time values.
 */
package unnamed

object ViewTypes {
    const val TYPE_ONE = 1

    const val TYPE_TWO = 2

    const val TYPE_THREE = 3

    const val TYPE_FOUR = 4
}
