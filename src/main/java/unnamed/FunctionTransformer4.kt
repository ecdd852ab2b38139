/*
 * Adapts a one-argument Kotlin function to Gradle's Transformer by direct delegation.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer4(private val function: Function1<Any?, Any?>): Transformer<Any, Any> {    
    override fun transform(t: Any?): Any? {
        return function(t)
    }
}
