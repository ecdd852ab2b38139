/*
 * Helpers that set LiveData values from other threads and that watch a single id in a load-state
 * map.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun <T : Any?> MutableLiveData<T>.safeSetValue(value: T?) {
    // Blocks the caller until the value is set on the main thread; Main.immediate skips
    // dispatching when the caller is already there.
    runBlocking(Dispatchers.Main.immediate) {
        this@safeSetValue.value = value
    }
}

suspend fun <T : Any?> MutableLiveData<T>.suspendSetValue(value: T?) {
    withContext(Dispatchers.Main) {
        this@suspendSetValue.value = value
    }
}


private fun notifyObserver(
    observer: (BaseViewModel.LoadState?) -> Unit,
    id: Any?,
    map: ConcurrentMap<Any, BaseViewModel.LoadState>?
) {
    // Gets null when the map is null or has no entry for id, and is called again on every map
    // update.
    observer(map?.get(id))

}


fun LiveData<ConcurrentMap<Any, BaseViewModel.LoadState>>.observeLoadState(
    owner: LifecycleOwner,
    id: Any?,
    observer: (BaseViewModel.LoadState?) -> Unit
) {
    observe(owner) { map ->
        notifyObserver(observer, id, map)
    }
}
