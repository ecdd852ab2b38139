/*
 * Process-wide observable counter held in a singleton, starting at zero.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object CountLiveDataHolder {
    var countLiveData: MutableLiveData<Int> = MutableLiveData(0)
}
