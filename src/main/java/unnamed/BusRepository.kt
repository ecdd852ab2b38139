/*
 * Wraps the bus DAO from AppDatabase.getPersonRoomDatabase so callers use one object for saved
 * buses, city-and-keyword lookups and search history. The two list properties hand back the DAO's
 * Flows, and the other methods pass each call straight through.
 */
package unnamed

import android.content.Context
import com.torrerix.component.data.BusInfo
import com.torrerix.component.database.bus.AppDatabase
import kotlinx.coroutines.flow.Flow

class BusRepository(context: Context) {
    private val busDao = AppDatabase.getPersonRoomDatabase(context).busDao()

    fun clearSearchHistory() {
        busDao.deleteSearchHistory()
    }

    fun insertBus(bus: BusInfo) {
        busDao.insert(bus)
    }

    val allBuses: Flow<List<BusInfo>>
        get() = busDao.getAllCollect()

    fun deleteBus(bus: BusInfo) {
        busDao.delete(bus)
    }

    fun findBuses(city: String, keyword: String): List<BusInfo> {
        return busDao.getCollect(city, keyword)
    }

    val searchHistory: Flow<List<BusInfo>>
        get() = busDao.getSearchHistory()
}
