/*
 * Holds process-wide LiveData for a message, empty and loading flags, and two Travel lists shared
 * by any observer.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.component.data.Travel

object TravelLiveData {
    val message: MutableLiveData<String> = MutableLiveData()

    val empty: MutableLiveData<Boolean> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    var travelsPrimary = MutableLiveData<List<Travel>>()

    var travelsSecondary = MutableLiveData<List<Travel>>()
}
