package unnamed

/**
 * The bytecode transformer of Booster
 */
interface BytecodeTransformer : ItemStateCallback {

    fun transform(context: BuildVariantInfo, bytecode: ByteArray): ByteArray
}
