package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Atomically updates the [MutableStateFlow.value] using [block] function
 * which should return a new value update according to the previous one.
 * Function [block] may be applied more than once if concurrent
 * updated happen to the value in the flow.
 */
@OptIn(ExperimentalContracts::class)
public inline fun <T> MutableStateFlow<T>.update(block: (T) -> T) {
    contract {
        callsInPlace(block, InvocationKind.UNKNOWN)
    }
    while (true) {
        val current = value
        if (compareAndSet(current, block(current))) return
    }
}
