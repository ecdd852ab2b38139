/*
 * Wraps a Kotlin lambda as a Callable that returns the lambda's result.
 */
package unnamed

import java.util.concurrent.Callable

class InvokeCallable(private val callback: () -> Any?) : Callable <Any>{

	override fun call(): Any? {
		return this.callback.invoke();
	}

}
