package unnamed

fun AdChain.findInChain(predicate: (AdChain) -> Boolean): AdChain? {
    var current: AdChain? = this
    while (current != null) {
        if (predicate(current)) return current
        current = current.next
    }
    return null
}

// Inline function reifies the type T at runtime
inline fun <reified T> AdChain.forEachOfType(action: (T) -> Unit) {
    if (this is T) {
        action(this)
    }
}
