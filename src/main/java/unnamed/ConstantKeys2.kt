/*
 * Holds five values that StringDecoder.decode produces once, when the object is first used, and
 * exposes them to Java as static fields.
 */
package unnamed

object ConstantKeys2 {
    @JvmField
    val ConstantOne = StringDecoder.decode("")
    @JvmField
    val ConstantTwo = StringDecoder.decode("")
    @JvmField
    val ConstantThree = StringDecoder.decode("")
    @JvmField
    val ConstantFour = StringDecoder.decode("")
    @JvmField
    val ConstantFive = StringDecoder.decode("")
}
