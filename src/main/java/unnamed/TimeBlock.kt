/*
 * Immutable value with an id, a time, a name and an isOpen Variant.
 */
package unnamed

data class TimeBlock(
    val id: Int,
    val time: Int,
    val name: String,
    val isOpen: Variant
)
