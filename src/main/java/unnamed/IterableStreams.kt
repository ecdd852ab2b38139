/*
 * Adapts iterators and iterables to Java streams and adds emptiness helpers; iterator conversions
 * wrap the iterator as an Iterable, then stream its spliterator.
 */
package unnamed

import java.util.stream.Stream
import java.util.stream.StreamSupport

/**
 * [Iterator] to [Stream]
 */
fun <T> Iterator<T>.iteratorToStream(): Stream<T> = asIterable().toStream()

/**
 * [Iterator] to [Stream] (parallel)
 */
fun <T> Iterator<T>.iteratorToParallelStream(): Stream<T> = asIterable().toParallelStream()

/**
 * [Iterator] to [Iterable]
 */
fun <T> Iterator<T>.asIterable(): Iterable<T> = object : Iterable<T> {
    // Returns the same iterator on every call, so the wrapper can be traversed only once.
    override fun iterator(): Iterator<T> = this@asIterable
}

/**
 * [Iterable] to [Stream]
 */
fun <T> Iterable<T>.toStream(): Stream<T> = StreamSupport.stream(this.spliterator(), false)

fun <T> Iterable<T>.toParallelStream(): Stream<T> = StreamSupport.stream(this.spliterator(), true)

inline fun <K, V> Map<K, V>.ifNotEmpty(action: (Map<K, V>) -> Unit): Map<K, V> {
    if (isNotEmpty()) {
        action(this)
    }
    // Returns the receiver unchanged so calls can be chained.
    return this
}

/**
 * 若集合不为空，执行[action]
 */
inline fun <T> Collection<T>.ifCollectionNotEmpty(action: (Collection<T>) -> Unit): Collection<T> {
    if (isNotEmpty())
        action(this)
    return this
}

/**
 * 判断是否为空
 */
fun <T> Iterable<T>.isEmpty(): Boolean {
    // Checks hasNext on a fresh iterator, consuming no element.
    val iterator = this.iterator()
    return if (!iterator.hasNext()) {
        true
    } else false
}
