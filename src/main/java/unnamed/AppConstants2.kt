/*
 * Four string constants, each computed by StringDecoder.encrypt when the object initializes and
 * exposed to Java as static fields.
 */
package unnamed

object AppConstants2 {
    @JvmField
    val KEY_ONE: String = StringDecoder.encrypt("")
    @JvmField
    val KEY_TWO: String = StringDecoder.encrypt("")
    @JvmField
    val KEY_THREE: String = StringDecoder.encrypt("")
    @JvmField
    val KEY_FOUR: String = StringDecoder.encrypt("")
}
