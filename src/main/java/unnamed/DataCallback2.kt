/*
 * Single-method callback that delivers an untyped result and can be written as a Kotlin lambda.
 */
package unnamed

fun interface DataCallback2 {

    fun onData(data: Any?)

}
