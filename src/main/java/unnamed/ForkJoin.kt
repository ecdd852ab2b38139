/*
 * Runs a ForkJoinTask to completion in its own pool, then returns, maps, filters, iterates or
 * loops over the resulting collection. The processor count is cached once when the file loads.
 */
package unnamed

import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ForkJoinTask

private val cpuCount: Int = Runtime.getRuntime().availableProcessors()

/**
 * A new pool is created for each call and shut down after invoke returns, so no pool is shared
 * between tasks.
 */
fun <T> ForkJoinTask<T>.invokeInPool(): T {
    val pool = ForkJoinPool()
    val result = pool.invoke(this)
    pool.shutdown()
    return result
}

inline fun <T, R>ForkJoinTask<Collection<T>>.mapResult(transform: (T) -> R): List<R> = invokeInPool().map(transform)

inline fun <T>ForkJoinTask<Collection<T>>.forEachResult(action: (T) -> Unit) = invokeInPool().forEach(action)

inline fun <T>ForkJoinTask<Collection<T>>.filterResult(predicate: (T) -> Boolean): List<T> = invokeInPool().filter(predicate)

fun processorCount(): Int = cpuCount

fun <T>ForkJoinTask<Collection<T>>.iteratorResult(): Iterator<T> = invokeInPool().iterator()
