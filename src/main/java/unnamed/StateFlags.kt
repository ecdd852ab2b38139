/*
 * Integer state constants: zero means no state, and bit 0x1 marks active.
 */
package unnamed

object StateFlags {
    const val STATE_NONE = 0
    const val STATE_ACTIVE = 0x1
}
