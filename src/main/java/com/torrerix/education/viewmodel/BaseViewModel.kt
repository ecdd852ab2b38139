/*
 * Gives view models three ways to run coroutines in viewModelScope, each wrapping the work in
 * try/catch/finally so a failure handler and a completion handler run afterwards. suspendLaunch
 * hands the job a LoadCallback that records Loading, Success or Failure under the caller's id in
 * one shared map, which it republishes through loadStates. launchWithId hands over a callback that
 * writes a single LoadState into loadState instead. launch has no callback and returns its Job.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto

abstract class BaseViewModel :
    ViewModel() {

    /**
     * Holds only the latest state from any launchWithId call, so ids sharing it overwrite each
     * other; it starts null until the first callback fires.
     */
    val loadState = MutableLiveData<LoadState>(null)
    /**
     * The map is keyed by the id passed to suspendLaunch, so reusing an id replaces that task's
     * previous state rather than adding one.
     */
    private val _loadStates = MutableLiveData<ConcurrentMap<Any?, LoadState>>()
    val loadStates: LiveData<ConcurrentMap<Any?, LoadState>> = _loadStates
    //回調方法，用於通知載入不同狀態的結果
    interface LoadCallback {
        suspend fun onSuccess(message: String? = null)
        suspend fun onLoading(message: String? = null)
        suspend fun onFailure(throwable: Throwable? = null)
    }
    /**
     * Serializable, so a state can be stored in a Bundle.
     */
    sealed class LoadState(
        open val id: String,
        open val message: String? = null
    ): Serializable {
        data class Loading(
            override val id: String,
            override val message: String? = null
        ) : LoadState(id, message) {
            override fun toString(): String {
                // Joins a decrypted prefix, the id, a second decrypted piece and the message, then
                // closes with ")"; a null message appears as "null".
                return StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + message + ")"
            }
        }
        data class Success(
            override val id: String,
            override val message: String? = null
        ) : LoadState(id,message) {
            override fun toString(): String {
                return StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + message + ")"
            }
        }
        data class Failure(
            override val id: String,
            override val message: String? = null
        ) : LoadState(id, message) {
            override fun toString(): String {
                return StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + message + ")"
            }
        }
    }
    //獲取當前用於記錄各種任務狀態的 Map，如果不存在則創建一個新的。
    @Synchronized
    private fun getOrCreateStateMap(): ConcurrentMap<Any?, LoadState> {
        // The new map is not stored here; it only becomes shared once a callback assigns it to
        // _loadStates, so the first write creates it.
        return _loadStates.value ?: ConcurrentHashMap()
    }

    fun suspendLaunch(
        id:Any?,
        failed: suspend (callback: LoadCallback,  throwable: Throwable) -> Unit = { _, _ -> },
        complete: suspend () -> Unit = {},
        job: suspend (callback: LoadCallback) -> Unit
    ) {
        val callback = object : LoadCallback {
            override suspend fun onSuccess(message: String?) {
                // Each callback mutates the current map and then assigns it again, so observers
                // are notified even though it is the same instance; e.g. onLoading then onSuccess
                // for id "a" leaves map["a"] as Success.
                val map = getOrCreateStateMap()
                map[id] = LoadState.Success(id.toString(),message)
                _loadStates.value = map
            }

            override suspend fun onLoading(message: String?) {
                val map = getOrCreateStateMap()
                map[id] = LoadState.Loading(id.toString(),message)
                _loadStates.value = map
            }

            override suspend fun onFailure(throwable: Throwable?) {
                val map = getOrCreateStateMap()
                map[id] = LoadState.Failure(id.toString(),throwable?.message)
                _loadStates.value = map
            }
        }
        viewModelScope.launch {
            try {
                job(callback)
            } catch (e: Exception) {
                // Only Exception is caught here, and the same callback is passed so the handler
                // can record a Failure itself; nothing marks failure automatically.
                failed(callback,e)
            }finally {
                complete()
            }
        }
    }

    /**
     * Catches any Throwable, prints it and forwards it to error; complete runs whether job
     * succeeds or fails.
     */
    fun launch(
        job: suspend () -> Unit,
        error: suspend (throwable: Throwable) -> Unit = {},
        complete: suspend () -> Unit = {},
    ): Job = viewModelScope.launch {
        try {
            job()
        }catch (e:Throwable){
            e.printStackTrace()
            error(e)
        }finally {
            complete()
        }
    }

    fun launchWithId(
        id:String,
        failed: suspend (throwable: Throwable) -> Unit = {},
        complete: suspend () -> Unit = {},
        job: suspend (callback: LoadCallback) -> Unit
    ) {
        val loadCallback = object : LoadCallback {
            override suspend fun onSuccess(message: String?) {
                loadState.value = LoadState.Success(id,message)
            }

            // Only onLoading switches to the main dispatcher before setting the value; onSuccess
            // and onFailure set it on whatever thread calls them.
            override suspend fun onLoading(message: String?) {
                withContext(Dispatchers.Main) {
                    loadState.value = LoadState.Loading(id,message)
                }
            }

            override suspend fun onFailure(throwable: Throwable?) {
                // Stores just the throwable's message, so a null throwable or message gives a
                // Failure with a null message.
                loadState.value = LoadState.Failure(id, throwable?.message)
            }
        }

        viewModelScope.launch (){
            try {
                job(loadCallback)
            } catch (e: Throwable) {
                e.printStackTrace()
                // The job must call onFailure itself if loadState should show the error; failed
                // only receives the throwable.
                failed(e)
            }finally {
                complete()
            }
        }
    }

}
