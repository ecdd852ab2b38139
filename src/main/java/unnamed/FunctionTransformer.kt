/*
 * Adapts a Kotlin function to Gradle's Transformer, passing each value straight to it and
 * returning its result.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer(private val transformer: (Any?) -> Any?) : Transformer<Any?, Any?> {
    override fun transform(value: Any?): Any? = transformer(value)
}
