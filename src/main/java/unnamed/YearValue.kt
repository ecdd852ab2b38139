/*
 * Data class wrapping one year number that has a default value, with equality and copy supplied by
 * the data class.
 */
package unnamed

data class YearValue (
    val year: Int = 2025,
)
