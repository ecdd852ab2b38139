/*
 * Four string constants, each built by StringDecoder.encrypt, exposed to Java as static fields
 * through @JvmField.
 */
package unnamed

internal object StringConstants3 {

    @JvmField
    val stringConstantA = StringDecoder.encrypt("")

    @JvmField
    val stringConstantB = StringDecoder.encrypt("")

    @JvmField
    val stringConstantC = StringDecoder.encrypt("")

    @JvmField
    val stringConstantD = StringDecoder.encrypt("")
}
