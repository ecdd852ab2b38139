package unnamed

fun ChainNode.findInChain(predicate: (ChainNode) -> Boolean): ChainNode? {
    var current: ChainNode? = this
    while (current != null) {
        if (predicate(current)) return current
        current = current.next
    }
    return null
}

// Inline function reifies the type T at runtime
inline fun <reified T> ChainNode.forEachOfType(action: (T) -> Unit) {
    if (this is T) {
        action(this)
    }
}
