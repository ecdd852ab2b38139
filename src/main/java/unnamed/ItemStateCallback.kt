/*
 * Optional start and end hooks taking a BuildVariantInfo; empty defaults let implementers override
 * either one.
 */
package unnamed

interface ItemStateCallback {
    fun onStateStart(context: BuildVariantInfo) {}
    fun onStateEnd(context: BuildVariantInfo) {}
}
