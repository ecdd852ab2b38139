/*
 * Shares one process-wide LiveData of Boolean state; it starts with no value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object StateHolder {
    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
